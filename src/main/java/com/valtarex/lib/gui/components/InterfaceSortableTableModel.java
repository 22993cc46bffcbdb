/*
 * Lets a table model report its sort column and direction, and sort by a column.
 */
package com.valtarex.lib.gui.components;

public interface InterfaceSortableTableModel
{
  int getSortColumn();

  boolean isAscending();

  void sort(int column);
}
