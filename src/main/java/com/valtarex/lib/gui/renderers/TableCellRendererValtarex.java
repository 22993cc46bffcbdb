package com.valtarex.lib.gui.renderers;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class is a modification of the swing DefaultTableCellRenderer.  Its validate,
 * revalidate and repaint calls do nothing, and it shows a focus border only for
 * focused cells of tables that allow row selection.
 */
public class TableCellRendererValtarex extends DefaultTableCellRenderer {
    public TableCellRendererValtarex() {
    }

    // to disable the uncesessary validate() calls on each revalidate
    public void validate() {
    }

    public void revalidate() {
    }

    public void repaint(long tm, int x, int y, int width, int height) {
    }

    public void repaint(Rectangle r) {
    }

    /**
     * Renders the cell with the default renderer, then sets the focus border
     * when the cell has focus and the table allows row selection.
     *
     * @param table      JTable
     * @param value      Object
     * @param isSelected boolean
     * @param hasFocus   boolean
     * @param row        int
     * @param column     int
     * @return Component
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (table != null) {
            if (hasFocus && table.getRowSelectionAllowed()) {
                // call the getBorder UIManager method, and then setBorder
                setBorder(UIManager.getBorder(decodeString("")));
            } else {
                setBorder(DefaultTableCellRenderer.noFocusBorder);
            }
        }

        return this;
    }

    /**
     * Decodes a string encoded with a repeating five-value XOR key.
     *
     * @param value String
     * @return String
     */
    private static String decodeString(String value) {
        char[] c = value.toCharArray();
        for (int i = 0, stringLen = c.length; i < stringLen; i++) {
            int charToXor = 0;
            switch (i % 5) {
                case 0:
                    charToXor = 105;
                    break;
                case 1:
                    charToXor = 58;
                    break;
                case 2:
                    charToXor = 5;
                    break;
                case 3:
                    charToXor = 8;
                    break;
                case 4:
                    charToXor = 126;
                    break;

            }
            c[i] = (char) (c[i] ^ charToXor);

        }
        return new String(c);
    }
}
