package com.valtarex.lib.gui.components;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SmallComponentsTest
{
    @Test
    void buttonsShareOneSizeAndReadOnlyFieldsLeaveTheFocusCycle()
    {
        JPanel panel = new JPanel();
        JButton tall = new JButton("<html>OK<br>again</html>");
        JButton wide = new JButton("A much longer label");
        JLabel label = new JLabel("not a button");
        panel.add(tall);
        panel.add(label);
        panel.add(wide);
        Dimension common = new Dimension(wide.getPreferredSize().width, tall.getPreferredSize().height);
        ButtonPanel.equalize(panel);
        assertEquals(common, tall.getPreferredSize());
        assertEquals(common, wide.getMinimumSize());
        assertFalse(label.isPreferredSizeSet());

        JTextFieldValtarex field = new JTextFieldValtarex();
        field.setEditable(false);
        assertFalse(field.isEditable());
        assertFalse(field.isFocusable());
        field.setEditable(true);
        assertTrue(field.isFocusable());

        JComboBoxValtarex combo = new JComboBoxValtarex(new Object[] {"one", "two"});
        combo.setEditable(true);
        combo.setSelectedItem("two");
        assertEquals("two", ((JTextField) combo.getEditor().getEditorComponent()).getText());
        assertEquals("two", combo.getEditor().getItem());
        assertEquals("two", combo.getSelectedItem());
    }
}
