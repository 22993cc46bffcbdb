package com.valtarex.lib.gui.components;

class TableModelColumnSorted$OrderedValueWrapper implements Comparable {
    Comparable value;
    int rowIndex;
    boolean selected;
    private final TableModelColumnSorted outer;

    TableModelColumnSorted$OrderedValueWrapper(TableModelColumnSorted tableModelColumnSorted, Comparable value, int rowIndex, boolean selected) {
        this.outer = tableModelColumnSorted;
        this.value = value;
        this.rowIndex = rowIndex;
        this.selected = selected;
    }

    Object getValue() {
        return this.value;
    }

    int getRowIndex() {
        return this.rowIndex;
    }

    boolean isSelected() {
        return this.selected;
    }

    @Override
    public int compareTo(Object other) {
        boolean a = JTextFieldValtarex.flag;
        boolean isWrapper = other instanceof TableModelColumnSorted$OrderedValueWrapper;
        if (!a) {
            if (isWrapper) {
                return this.value.compareTo(((TableModelColumnSorted$OrderedValueWrapper) other).getValue());
            }
            return 0;
        }
        return isWrapper ? 1 : 0;
    }
}
