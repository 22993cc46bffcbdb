package com.valtarex.lib.gui.components;

class TableModelColumnSorted$2 implements Runnable {
    private final boolean[] selection;
    private final TableModelColumnSorted outer;

    TableModelColumnSorted$2(TableModelColumnSorted tableModelColumnSorted, boolean[] selection) {
        this.outer = tableModelColumnSorted;
        this.selection = selection;
    }

    @Override
    public void run() {
        boolean a = JTextFieldValtarex.flag;
        this.outer.fireTableDataChanged();
        // Reselect the rows that were selected before the data changed
        for (int i = 0; i < this.outer.e.length; i++) {
            if (a || this.selection[i]) {
                this.outer.c.addRowSelectionInterval(i, i);
            }
            if (a) {
                return;
            }
        }
    }
}
