/*
 * Checks that the list and table check-box renderers set the box from a CheckableItem's checked
 * flag and show its name. It also checks that the icon renderer loads an icon from the named
 * resource, and that it still shows the text with no icon when the resource cannot be found.
 */
package com.valtarex.lib.gui.renderers;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class RenderersTest
{
    @Test
    void checkBoxesFollowTheItemAndIconNamesShowTheName()
    {
        JList list = new JList();
        ListCellRendererCheckBox listRenderer = new ListCellRendererCheckBox();
        JCheckBox box = (JCheckBox) listRenderer.getListCellRendererComponent(
            list, new CheckableItem("on", 1, true), 0, false, false);
        assertTrue(box.isSelected());
        assertEquals("on", box.getText());
        box = (JCheckBox) listRenderer.getListCellRendererComponent(
            list, new CheckableItem("off", 2, false), 1, false, false);
        // A second item with the flag off clears the box that the first one set, so the renderer
        // resets its state for each item.
        assertFalse(box.isSelected());

        box = (JCheckBox) new TableCellRendererCheckBox().getTableCellRendererComponent(
            new JTable(), new CheckableItem("on", 1, true), false, false, 0, 0);
        assertTrue(box.isSelected());

        ListCellRendererIconName iconRenderer = new ListCellRendererIconName();
        JLabel label = (JLabel) iconRenderer.getListCellRendererComponent(
            list, new IconNameValue("dot", 3, "dot.png"), 0, false, false);
        // A width of 1 shows that the dot.png resource was found and loaded as the icon.
        assertEquals(1, label.getIcon().getIconWidth());
        label = (JLabel) iconRenderer.getListCellRendererComponent(
            list, new IconNameValue("disk", 4, "/missing.png"), 1, false, false);
        assertEquals("disk", label.getText());
        assertNull(label.getIcon());
    }
}
