/*
 * Replaces a JTableValtarex's model with itself and serves the old model's rows through an array
 * of entries: the array position is the view row and each entry holds its model row. Reads and
 * writes go through mapIndex to the model row, so edits reach the right row whatever the order. A
 * header click, or sort, rebuilds the entries with that column's values as keys and sorts them,
 * and the same column again flips the direction. Each change in the wrapped model resets the
 * entries to model order and sorts again by the current column without flipping it. Selected rows
 * follow their model rows through every reorder.
 */
package com.valtarex.lib.gui.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
  /**
   * The view whose selection is read by view row and restored after each reorder.
   */
  JTableValtarex table;
  /**
   * resetEntries rebuilds this with one entry per wrapped-model row, and sortByColumn only
   * reorders it, keeping its length.
   */
  OrderedValueWrapper[] entries;
  private TableModel nestedModel;
  /**
   * Stays -1 until the first sort, and tableChanged re-sorts only while it names an existing
   * column.
   */
  private int sortColumn = -1;
  private boolean ascending = true;

  public TableModelColumnSorted(JTableValtarex table)
  {
    this.table = table;
    // Captured before table.setModel replaces it, so it stays the table's original model.
    this.nestedModel = table.getModel();
    this.nestedModel.addTableModelListener(this);
    // Runs before setModel below, so the table finds a filled entries array as soon as it starts
    // using this model.
    resetEntries(new boolean[this.nestedModel.getRowCount()]);
    table.setModel(this);
    table.getTableHeader().addMouseListener(new HeaderMouseListener(this));
  }

  /**
   * Puts the entries back in model order with null keys. selected is indexed by model row and must
   * be at least as long as the model's row count. Entries with null keys are sorted only after
   * sortByColumn gives them keys.
   */
  private void resetEntries(boolean[] selected)
  {
    this.entries = new OrderedValueWrapper[this.nestedModel.getRowCount()];
    for (int i = 0; i < this.entries.length; i++)
      this.entries[i] = new OrderedValueWrapper(this, null, i, selected[i]);
  }

  /**
   * toggle is true for user sorts, where the direction may flip and the selection is read from the
   * table. It is false when re-sorting after a model change, where the selection stored in the
   * entries is used.
   */
  void sortByColumn(int column, boolean toggle)
  {
    if (toggle)
    {
      // Example: from unsorted (-1), clicking column 0 gives ascending, clicking column 0 again
      // gives descending, and then clicking column 1 gives ascending again.
      this.ascending = (column != this.sortColumn) || !this.ascending;
      this.sortColumn = column;
    }
    for (int i = 0; i < this.entries.length; i++)
    {
      int row = this.entries[i].getRowIndex();
      Object value = this.nestedModel.getValueAt(row, column);
      // Values that aren't Comparable, null included, are ordered by their String.valueOf text, so
      // null sorts as "null".
      Comparable key = (value instanceof Comparable) ? (Comparable)value : String.valueOf(value);
      this.entries[i] = new OrderedValueWrapper(this, key, row, toggle ? this.table.isRowSelected(i) : this.entries[i].isSelected());
    }
    // Arrays.sort on objects is stable, so rows with equal keys keep their previous relative
    // order. Descending order uses the reverse of compareTo.
    Arrays.sort(this.entries, this.ascending ? null : Collections.reverseOrder());
    boolean[] selection = new boolean[this.entries.length];
    for (int i = 0; i < this.entries.length; i++)
      selection[i] = this.entries[i].isSelected();
    // Runs at once on the calling thread rather than being queued.
    new SelectionRestorer(this, selection).run();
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

  /**
   * Converts a view row to the wrapped model's row. For example, after sorting b, c, a ascending,
   * view row 0 maps to model row 2.
   */
  public int mapIndex(int index)
  {
    return this.entries[index].getRowIndex();
  }

  public TableModel getNestedModel()
  {
    return this.nestedModel;
  }

  public int getRowCount()
  {
    return this.entries.length;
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

  /**
   * Cell calls map the view row first, so an edit at any view row lands on its model row.
   */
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

  /**
   * Called by the wrapped model for each change, including rows added or removed.
   */
  public void tableChanged(TableModelEvent event)
  {
    // Keep the selection by model row, as the entries go back to model order
    boolean[] selected = new boolean[this.nestedModel.getRowCount()];
    for (int i = 0; i < this.entries.length; i++)
      if (this.entries[i].getRowIndex() < selected.length)
        selected[this.entries[i].getRowIndex()] = this.table.isRowSelected(i);
    resetEntries(selected);
    // A header event means the columns changed, so the table rebuilds them before the rows are
    // drawn again.
    boolean header = event.getFirstRow() == TableModelEvent.HEADER_ROW;
    if (header)
      fireTableStructureChanged();
    // The range check drops the re-sort when the columns have shrunk below the sort column.
    if (this.sortColumn >= 0 && this.sortColumn < getColumnCount())
      sortByColumn(this.sortColumn, false);
    else if (!header)
      fireTableDataChanged();
  }

  // Sorts by a header column that was pressed and released, keeping the selection
  static class HeaderMouseListener extends MouseAdapter
  {
    /**
     * Model column under the press, compared with the one under the release.
     */
    int pressedColumn;
    /**
     * View rows selected at the press. mouseReleased reads this, so a release needs a press before
     * it.
     */
    int[] selectedRows;
    private final TableModelColumnSorted outer;

    HeaderMouseListener(TableModelColumnSorted tableModelColumnSorted)
    {
      this.outer = tableModelColumnSorted;
    }

    public void mousePressed(MouseEvent e)
    {
      this.selectedRows = this.outer.table.getSelectedRows();
      int columnClicked = this.outer.table.getColumnModel().getColumnIndexAtX(e.getX());
      // getColumnIndexAtX gives a view column, and converting it to the model column keeps sorting
      // correct after the user has moved columns.
      this.pressedColumn = this.outer.table.convertColumnIndexToModel(columnClicked);
      this.outer.table.getTableHeader().repaint();
    }

    public void mouseReleased(MouseEvent e)
    {
      boolean flag = JTextFieldValtarex.flag;
      int columnClicked = this.outer.table.getColumnModel().getColumnIndexAtX(e.getX());
      int modelColumn = this.outer.table.convertColumnIndexToModel(columnClicked);
      // Restore the selection saved when the mouse was pressed
      for (int i = 0; i < this.selectedRows.length; i++)
      {
        this.outer.table.addRowSelectionInterval(this.selectedRows[i], this.selectedRows[i]);
        if (flag)
          return;
        if (flag)
          break;
      }
      // Sort only when the press and release happened on the same column
      if (!flag && this.pressedColumn == modelColumn)
        this.outer.sortByColumn(modelColumn, true);
      this.outer.table.getTableHeader().repaint();
    }
  }

  // Shows the sorted rows and selects again the rows that were selected
  static class SelectionRestorer implements Runnable
  {
    private final boolean[] selection;
    private final TableModelColumnSorted outer;

    SelectionRestorer(TableModelColumnSorted tableModelColumnSorted, boolean[] selection)
    {
      this.outer = tableModelColumnSorted;
      this.selection = selection;
    }

    /**
     * fireTableDataChanged makes the JTable drop its selection, so the saved rows are added back
     * one by one afterwards.
     */
    public void run()
    {
      boolean flag = JTextFieldValtarex.flag;
      this.outer.fireTableDataChanged();
      // Reselect the rows that were selected before the data changed
      for (int i = 0; i < this.outer.entries.length; i++)
      {
        if (flag || this.selection[i])
          this.outer.table.addRowSelectionInterval(i, i);
        if (flag)
          return;
      }
    }
  }

  /**
   * A sort entry holding a column value as its key, the model row it came from, and whether that
   * row was selected.
   */
  static class OrderedValueWrapper implements Comparable
  {
    Comparable value;
    int rowIndex;
    boolean selected;
    private final TableModelColumnSorted outer;

    OrderedValueWrapper(TableModelColumnSorted tableModelColumnSorted, Comparable value, int rowIndex, boolean selected)
    {
      this.outer = tableModelColumnSorted;
      this.value = value;
      this.rowIndex = rowIndex;
      this.selected = selected;
    }

    Object getValue()
    {
      return this.value;
    }

    int getRowIndex()
    {
      return this.rowIndex;
    }

    boolean isSelected()
    {
      return this.selected;
    }

    /**
     * With JTextFieldValtarex.flag false, entries compare by key, and anything that isn't an entry
     * compares as equal.
     */
    public int compareTo(Object other)
    {
      boolean flag = JTextFieldValtarex.flag;
      boolean isWrapper = other instanceof OrderedValueWrapper;
      if (!flag)
      {
        if (isWrapper)
          return this.value.compareTo(((OrderedValueWrapper) other).getValue());
        return 0;
      }
      return isWrapper ? 1 : 0;
    }
  }
}
