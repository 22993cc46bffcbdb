/*
 * Checks sorting of a JTableValtarex through header clicks and through sortTableData, against a
 * DefaultTableModel that JUnit creates afresh for each test. Helpers read a column as one string,
 * read the arrow a header cell shows, and click the header on the event thread. The tests trace
 * row order, arrow direction, view-to-model mapping, kept selection, edits, and rows added to the
 * model.
 */
package com.valtarex.lib.gui.components;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.jupiter.api.Test;

class JTableValtarexTest
{
    private final DefaultTableModel model = new DefaultTableModel(
        new Object[][] {{"b", 2}, {"c", 3}, {"a", 1}}, new Object[] {"Name", "Size"});

    private JTableValtarex sortableTable()
    {
        JTableValtarex table = new JTableValtarex(model);
        table.setSortable(true);
        assertTrue(table.isSortable());
        return table;
    }

    /**
     * Joins the column's values from top to bottom, so rows b, c, a read "bca".
     */
    private static String column(JTableValtarex table, int column)
    {
        String values = "";
        for (int row = 0; row < table.getRowCount(); row++)
            values += table.getValueAt(row, column);
        return values;
    }

    /**
     * Renders the header cell for the column as row -1 and returns its arrow direction, or null
     * when it has no icon.
     */
    private static Object arrow(JTableValtarex table, int column)
    {
        JButton header = (JButton) table.getTableHeader().getDefaultRenderer()
            .getTableCellRendererComponent(table, "x", false, false, -1, column);
        return header.getIcon() == null ? null : ((SortArrowIcon) header.getIcon()).direction;
    }

    /**
     * A press and release at the same x count as one click on one column, and x 10 falls in column
     * 0. The empty invokeAndWait lets anything the click queued run before the caller checks.
     */
    private static void click(JTableHeader header, int x) throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false));
            header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, 0, 0, x, 5, 1, false));
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    @Test
    void headerClicksSortAndReverseTheRows() throws Exception
    {
        JTableValtarex table = sortableTable();
        assertNull(arrow(table, 0));
        click(table.getTableHeader(), 10);
        assertEquals("abc", column(table, 0));
        assertEquals(0, table.getLastClickedColumnNum());
        // 2 marks ascending here and 1 marks descending, as the second click shows.
        assertEquals(2, arrow(table, 0));
        assertNull(arrow(table, 1));
        // View row 0 holds a, which is model row 2.
        assertEquals(2, table.mapIndex(0));

        click(table.getTableHeader(), 10);
        assertEquals("cba", column(table, 0));
        assertEquals(1, arrow(table, 0));
        // After reversing, c is at view row 0, and c is model row 1.
        assertEquals(1, table.mapIndex(0));
    }

    @Test
    void sortingKeepsSelectionAndEditsReachTheModelRow() throws Exception
    {
        JTableValtarex table = sortableTable();
        // Before any sort, view row 1 is model row 1, which is c with size 3.
        table.setRowSelectionInterval(1, 1);
        for (int click = 0; click < 2; click++)
        {
            table.sortTableData(1);
            SwingUtilities.invokeAndWait(() -> { });
        }
        // The two sorts on column 1 give 1,2,3 and then 3,2,1, and the selection stays on c.
        assertEquals("321", column(table, 1));
        assertEquals(1, table.getSelectedRows().length);
        assertEquals("c", table.getValueAt(table.getSelectedRow(), 0));

        // In the descending order, view row 2 has size 1, which is model row 2, so the model's a
        // becomes z.
        table.setValueAt("z", 2, 0);
        assertEquals("z", model.getValueAt(2, 0));
        // The added row is sorted in by the kept column and direction without a click.
        model.addRow(new Object[] {"d", 4});
        assertEquals("4321", column(table, 1), "new rows are sorted in");
        // Switching to column 0 starts ascending: b, c, d, z.
        table.sortTableData(0);
        assertEquals("bcdz", column(table, 0), "another column starts ascending");
    }

    @Test
    void modelChangesKeepTheSelectedRowOfASortedTable() throws Exception
    {
        DefaultTableModel fruits = new DefaultTableModel(new Object[][] {
            {"pear", 3}, {"apple", 10}, {"fig", 2}, {"kiwi", 7}}, new Object[] {"Fruit", "Count"});
        JTableValtarex table = new JTableValtarex(fruits);
        table.setSortable(true);
        // Ascending by name gives apple, fig, kiwi, pear, so view row 2 is kiwi.
        table.sortTableData(0);
        SwingUtilities.invokeAndWait(() -> { });
        // First a cell change that leaves the order alone, then two added rows that move kiwi from
        // view row 2 to view row 4. In both cases the selection must follow kiwi.
        Runnable[] changes = {
            () -> fruits.setValueAt(8, 1, 1),
            () -> { fruits.addRow(new Object[] {"banana", 5}); fruits.addRow(new Object[] {"cherry", 1}); }};
        for (Runnable change : changes)
        {
            table.setRowSelectionInterval(2, 2);
            SwingUtilities.invokeAndWait(change);
            SwingUtilities.invokeAndWait(() -> { });
            assertEquals(1, table.getSelectedRows().length);
            assertEquals("kiwi", table.getValueAt(table.getSelectedRow(), 0));
        }
        assertEquals("applebananacherryfigkiwipear", column(table, 0));
    }
}
