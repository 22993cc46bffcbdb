package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * <p/>
 * A TableCellRenderer that displays cell values as a JCheckBox.  Only values
 * of type CheckableItem set the checked state of the box; all values are shown
 * as the box's text.
 */
public class TableCellRendererCheckBox extends JCheckBox implements TableCellRenderer {
    public TableCellRendererCheckBox() {
        setOpaque(true);
        setBorder(emptyBorder);
        setBorderPaintedFlat(true);
        setHorizontalAlignment(LEFT);
        setVerticalAlignment(CENTER);
    }

    /**
     * Configures this check box to render the given cell.
     *
     * @param table      JTable
     * @param value      Object
     * @param isSelected boolean
     * @param hasFocus   boolean
     * @param row        int
     * @param column     int
     * @return Component
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setComponentOrientation(table.getComponentOrientation());

        setIcon(null);

        if (hasFocus) {
            setBorder(UIManager.getBorder(decodeString("")));
        } else {
            setBorder(emptyBorder);
        }

        setEnabled(table.isEnabled());

        if (value == null) {
            Trace.logInfo(decodeString(""), decodeString(""));
        } else if (value instanceof CheckableItem) {
            setSelected(((CheckableItem) value).isSelected());
        } else {
            Trace.logInfo(decodeString(""), decodeString(""));
        }
        setFont(table.getFont());
        setText(value != null ? value.toString() : "");
        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return this;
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
                    charToXor = 55;
                    break;
                case 1:
                    charToXor = 15;
                    break;
                case 2:
                    charToXor = 51;
                    break;
                case 3:
                    charToXor = 125;
                    break;
                case 4:
                    charToXor = 25;
                    break;

            }
            c[i] = (char) (c[i] ^ charToXor);
        }
        return new String(c);
    }

    protected static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);
}
