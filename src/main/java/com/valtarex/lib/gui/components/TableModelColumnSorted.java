package com.valtarex.lib.gui.components;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

// Wraps a table's model and shows its rows ordered by the values of one column
public class TableModelColumnSorted extends AbstractTableModel
  implements InterfaceSortableTableModel, InterfaceTableModelWrapper, TableModelListener
{
  JTableValtarex c;
  TableModelColumnSorted$OrderedValueWrapper[] e;
  private TableModel nestedModel;
  private int sortColumn = -1;
  private boolean ascending = true;

  public TableModelColumnSorted(JTableValtarex table)
  {
    this.c = table;
    this.nestedModel = table.getModel();
    this.nestedModel.addTableModelListener(this);
    resetEntries(new boolean[this.nestedModel.getRowCount()]);
    table.setModel(this);
    table.getTableHeader().addMouseListener(new TableModelColumnSorted$1(this));
  }

  private void resetEntries(boolean[] selected)
  {
    this.e = new TableModelColumnSorted$OrderedValueWrapper[this.nestedModel.getRowCount()];
    for (int i = 0; i < this.e.length; i++)
      this.e[i] = new TableModelColumnSorted$OrderedValueWrapper(this, null, i, selected[i]);
  }

  void sortByColumn(int column, boolean toggle)
  {
    if (toggle)
    {
      this.ascending = (column != this.sortColumn) || !this.ascending;
      this.sortColumn = column;
    }
    for (int i = 0; i < this.e.length; i++)
    {
      int row = this.e[i].getRowIndex();
      Object value = this.nestedModel.getValueAt(row, column);
      Comparable key = (value instanceof Comparable) ? (Comparable)value : String.valueOf(value);
      this.e[i] = new TableModelColumnSorted$OrderedValueWrapper(this, key, row, toggle ? this.c.isRowSelected(i) : this.e[i].isSelected());
    }
    Arrays.sort(this.e, this.ascending ? null : Collections.reverseOrder());
    boolean[] selection = new boolean[this.e.length];
    for (int i = 0; i < this.e.length; i++)
      selection[i] = this.e[i].isSelected();
    new TableModelColumnSorted$2(this, selection).run();
  }

  public void sort(int column)
  {
    sortByColumn(column, true);
  }

  public int getSortColumn()
  {
    return this.sortColumn;
  }

  public boolean isAscending()
  {
    return this.ascending;
  }

  public int mapIndex(int index)
  {
    return this.e[index].getRowIndex();
  }

  public TableModel getNestedModel()
  {
    return this.nestedModel;
  }

  public int getRowCount()
  {
    return this.e.length;
  }

  public int getColumnCount()
  {
    return this.nestedModel.getColumnCount();
  }

  public String getColumnName(int column)
  {
    return this.nestedModel.getColumnName(column);
  }

  public Class getColumnClass(int column)
  {
    return this.nestedModel.getColumnClass(column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return this.nestedModel.isCellEditable(mapIndex(row), column);
  }

  public Object getValueAt(int row, int column)
  {
    return this.nestedModel.getValueAt(mapIndex(row), column);
  }

  public void setValueAt(Object value, int row, int column)
  {
    this.nestedModel.setValueAt(value, mapIndex(row), column);
  }

  public void tableChanged(TableModelEvent event)
  {
    // Keep the selection by model row, as the entries go back to model order
    boolean[] selected = new boolean[this.nestedModel.getRowCount()];
    for (int i = 0; i < this.e.length; i++)
      if (this.e[i].getRowIndex() < selected.length)
        selected[this.e[i].getRowIndex()] = this.c.isRowSelected(i);
    resetEntries(selected);
    boolean header = event.getFirstRow() == TableModelEvent.HEADER_ROW;
    if (header)
      fireTableStructureChanged();
    if (this.sortColumn >= 0 && this.sortColumn < getColumnCount())
      sortByColumn(this.sortColumn, false);
    else if (!header)
      fireTableDataChanged();
  }
}
