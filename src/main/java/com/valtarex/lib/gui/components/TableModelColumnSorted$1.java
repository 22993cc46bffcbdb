package com.valtarex.lib.gui.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableModelColumnSorted$1 extends MouseAdapter {
    int pressedColumn;
    int[] selectedRows;
    private final TableModelColumnSorted outer;

    TableModelColumnSorted$1(TableModelColumnSorted tableModelColumnSorted) {
        this.outer = tableModelColumnSorted;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        this.selectedRows = this.outer.c.getSelectedRows();
        int columnClicked = this.outer.c.getColumnModel().getColumnIndexAtX(e.getX());
        this.pressedColumn = this.outer.c.convertColumnIndexToModel(columnClicked);
        this.outer.c.getTableHeader().repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        boolean a = JTextFieldValtarex.flag;
        int columnClicked = this.outer.c.getColumnModel().getColumnIndexAtX(e.getX());
        int modelColumn = this.outer.c.convertColumnIndexToModel(columnClicked);
        // Restore the selection saved when the mouse was pressed
        for (int i = 0; i < this.selectedRows.length; i++) {
            this.outer.c.addRowSelectionInterval(this.selectedRows[i], this.selectedRows[i]);
            if (a) {
                return;
            }
            if (a) {
                break;
            }
        }
        // Sort only when the press and release happened on the same column
        if (!a && this.pressedColumn == modelColumn) {
            this.outer.sortByColumn(modelColumn, true);
        }
        this.outer.c.getTableHeader().repaint();
    }
}
