package com.valtarex.lib.gui.components;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class JTableValtarex$JButtonHeaderRenderer extends JButton
  implements TableCellRenderer
{
  private SortArrowIcon ascendingIcon;
  private SortArrowIcon descendingIcon;
  private final JTableValtarex owner;

  public JTableValtarex$JButtonHeaderRenderer(JTableValtarex table)
  {
    this.owner = table;
    setMargin(new Insets(0, 0, 0, 0));
    setHorizontalTextPosition(2);
    setHorizontalAlignment(2);
    try
    {
      this.ascendingIcon = new SortArrowIcon(2);
      this.descendingIcon = new SortArrowIcon(1);
    }
    catch (Exception e)
    {
      Trace.logError(decodeString(""), decodeString(""));
    }
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    boolean flag = JTextFieldValtarex.flag;
    if (value != null)
    {
      setText(value.toString());
      if (flag)
        setText("");
    }
    else
      setText("");
    if (!flag)
    {
      if (this.owner.isSortable())
      {
        InterfaceSortableTableModel sortableModel = JTableValtarex.sortableModelOf(this.owner);
        if ((sortableModel != null) && (column == sortableModel.getSortColumn()))
          setIcon(sortableModel.isAscending() ? this.ascendingIcon : this.descendingIcon);
        else
          setIcon(null);
      }
    }
    return this;
  }

  // Reverses the XOR masking applied to string literals
  private static String decodeString(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    for (int index = 0; index < length; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0:
        key = 23;
        break;
      case 1:
        key = 105;
        break;
      case 2:
        key = 107;
        break;
      case 3:
        key = 94;
        break;
      default:
        key = 80;
      }
      chars[index] = ((char)(c ^ key));
    }
    return new String(chars);
  }
}
