package com.valtarex.lib.gui.components;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.gui.renderers.DefaultTableCellRendererIconName;
import com.valtarex.lib.util.StringUtilities;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class JTableValtarex extends JTable
{
  private int sortState;
  // Column class that gets the icon-name renderer, looked up once
  static Class cachedClass;

  public JTableValtarex()
  {
    this(0);
  }

  public JTableValtarex(int features)
  {
    super.setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
    setAvctStdTableFeatures(features);
    enableAvctStdTableFeatures();
  }

  public JTableValtarex(TableModel model)
  {
    this(model, 0);
  }

  public JTableValtarex(TableModel model, int features)
  {
    super(model);
    super.setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
    setAvctStdTableFeatures(features);
    enableAvctStdTableFeatures();
  }

  public JTableValtarex(Object[][] rowData, Object[] columnNames)
  {
    this(rowData, columnNames, 0);
  }

  public JTableValtarex(Object[][] rowData, Object[] columnNames, int features)
  {
    super(rowData, columnNames);
    super.setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
    setAvctStdTableFeatures(features);
    enableAvctStdTableFeatures();
  }

  protected boolean processKeyBinding(KeyStroke keyStroke, KeyEvent event, int condition, boolean pressed)
  {
    boolean flag = JTextFieldValtarex.flag;
    int keyCode = event.getKeyCode();
    if (flag)
      return event.isControlDown();
    // Escape and Enter without modifiers are not consumed by the table
    if (!event.isControlDown() && !event.isAltDown() && (keyCode == KeyEvent.VK_ESCAPE || keyCode == KeyEvent.VK_ENTER))
      return false;
    return super.processKeyBinding(keyStroke, event, condition, pressed);
  }

  public boolean isFocusTraversable()
  {
    boolean flag = JTextFieldValtarex.flag;
    if (!flag && !getRowSelectionAllowed())
      return false;
    TableModel model = getModel();
    if (!flag && model == null)
      return false;
    int rowCount = model.getRowCount();
    if (flag)
      return (rowCount & 0x1) != 0;
    return rowCount > 0;
  }

  public void setAvctStdTableFeatures(int features)
    throws IllegalArgumentException
  {
    boolean flag = JTextFieldValtarex.flag;
    int mask = -1;
    if (!flag)
    {
      if (features < 0)
      {
        Trace.logError(decodeString(""), decodeString(""));
        throw new IllegalArgumentException();
      }
      this.sortState = features;
      mask = 1;
    }
    if ((features & mask) == 0)
      return;
    setSortable(true);
  }

  public final boolean enableAvctStdTableFeatures()
  {
    boolean flag = JTextFieldValtarex.flag;
    getTableHeader().setDefaultRenderer(new JButtonHeaderRenderer(this));
    InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    ActionMap actionMap = getActionMap();
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), decodeString(""));
    actionMap.put(decodeString(""), new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        int column = getSelectedColumn() + 1;
        if (column >= getColumnCount())
          column = 0;
        changeSelection(getSelectedRow(), column, false, false);
      }
    });
    inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), decodeString(""));
    actionMap.put(decodeString(""), new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        int column = getSelectedColumn() - 1;
        if (column < 0)
          column = getColumnCount() - 1;
        changeSelection(getSelectedRow(), column, false, false);
      }
    });
    getTableHeader().setReorderingAllowed(false);
    boolean sortable = isSortable();
    if (!flag)
    {
      if (sortable)
      {
        Class columnClass = cachedClass;
        if (columnClass == null)
        {
          columnClass = classForName(decodeString(""));
          cachedClass = columnClass;
        }
        setDefaultRenderer(columnClass, new DefaultTableCellRendererIconName());
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        for (int column = 0; column < getModel().getColumnCount(); column++)
        {
          renderer.setHorizontalAlignment(SwingConstants.LEFT);
          setDefaultRenderer(getColumnClass(column), renderer);
        }
        return true;
      }
      sortable = false;
    }
    if (JDialogCentered.e)
      JTextFieldValtarex.flag = !flag;
    return sortable;
  }

  public boolean isSortable()
  {
    if (!JTextFieldValtarex.flag)
    {
      if ((this.sortState & 0x1) == 0)
        return false;
    }
    return getSortableModel() != null;
  }

  public void setSortable(boolean sortable)
  {
    boolean flag = JTextFieldValtarex.flag;
    if (sortable)
    {
      InterfaceSortableTableModel sortableModel = getSortableModel();
      if (!flag)
      {
        if ((sortableModel == null) && (!flag))
          new TableModelColumnSorted(this);
        this.sortState |= 1;
      }
      if (!flag)
        return;
    }
    this.sortState &= -2;
  }

  public void setInitialSortColumn(int column)
  {
  }

  public boolean getNextSortDirection()
  {
    boolean flag = JTextFieldValtarex.flag;
    InterfaceSortableTableModel sortableModel = getSortableModel();
    if (!flag)
    {
      if (sortableModel == null)
        return true;
    }
    boolean ascending = sortableModel.isAscending();
    if (!flag)
      ascending = !ascending;
    return ascending;
  }

  public void setNextSortDirection(boolean ascending)
  {
  }

  public int getLastClickedColumnNum()
  {
    InterfaceSortableTableModel sortableModel = getSortableModel();
    if (!JTextFieldValtarex.flag)
    {
      if (sortableModel == null)
        return -1;
    }
    return sortableModel.getSortColumn();
  }

  public void doInitialColumnSorting()
  {
  }

  public void doInitialColumnSorting(int column)
  {
  }

  public boolean sortTableData(int columnNum)
  {
    InterfaceSortableTableModel sortableModel = getSortableModel();
    if (!JTextFieldValtarex.flag)
    {
      if (sortableModel == null)
        return true;
    }
    sortableModel.sort(columnNum);
    return true;
  }

  public int mapIndex(int index)
  {
    boolean flag = JTextFieldValtarex.flag;
    if (!flag && index >= 0 && index < getRowCount())
    {
      TableModel model = getModel();
      if (model instanceof InterfaceTableModelWrapper)
        return ((InterfaceTableModelWrapper)model).mapIndex(index);
    }
    return index;
  }

  public String toString()
  {
    return StringUtilities.toSystemString(this);
  }

  private InterfaceSortableTableModel getSortableModel()
  {
    boolean flag = JTextFieldValtarex.flag;
    TableModel model = getModel();
    // Walk down the chain of wrapping models until a sortable one is found
    while (model instanceof InterfaceTableModelWrapper)
    {
      if (flag)
        break;
      if (model instanceof InterfaceSortableTableModel)
        return (InterfaceSortableTableModel)model;
      model = ((InterfaceTableModelWrapper)model).getNestedModel();
    }
    return null;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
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
        key = 21;
        break;
      case 1:
        key = 65;
        break;
      case 2:
        key = 60;
        break;
      case 3:
        key = 24;
        break;
      default:
        key = 112;
      }
      chars[index] = (char)(c ^ key);
    }
    return new String(chars);
  }

  public static class JButtonHeaderRenderer extends JButton
    implements TableCellRenderer
  {
    private SortArrowIcon ascendingIcon;
    private SortArrowIcon descendingIcon;
    private final JTableValtarex owner;

    public JButtonHeaderRenderer(JTableValtarex table)
    {
      this.owner = table;
      setMargin(new Insets(0, 0, 0, 0));
      setHorizontalTextPosition(LEFT);
      setHorizontalAlignment(LEFT);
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
          InterfaceSortableTableModel sortableModel = this.owner.getSortableModel();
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
}
