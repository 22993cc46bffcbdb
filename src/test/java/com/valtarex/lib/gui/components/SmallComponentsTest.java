/*
 * Checks four small Swing components. ButtonPanel.equalize must give every button in a panel the
 * widest preferred width and the tallest preferred height while leaving other children alone. A
 * read-only JTextFieldValtarex must leave focus traversal and rejoin it when it is editable again,
 * and an editable JComboBoxValtarex must copy the selected item into its editor. A hovered
 * JButtonTask must paint its icon even when that icon is not an image, which the test checks by
 * reading a pixel of the painted button.
 */
package com.valtarex.lib.gui.components;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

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
        // The expected size is worked out before equalizing. The two-line HTML text makes tall the
        // taller button and the long text makes wide the wider one, so the shared size takes its
        // width from one button and its height from the other.
        Dimension common = new Dimension(wide.getPreferredSize().width, tall.getPreferredSize().height);
        ButtonPanel.equalize(panel);
        assertEquals(common, tall.getPreferredSize());
        assertEquals(common, wide.getMinimumSize());
        // The label sits between the two buttons, so wide still being resized shows that equalize
        // steps over non-buttons, and this check shows the label itself was left untouched.
        assertFalse(label.isPreferredSizeSet());

        JTextFieldValtarex field = new JTextFieldValtarex();
        field.setEditable(false);
        assertFalse(field.isEditable());
        // Turning editing off also takes the field out of the focus cycle, and turning it back on
        // restores it.
        assertFalse(field.isFocusable());
        field.setEditable(true);
        assertTrue(field.isFocusable());

        JComboBoxValtarex combo = new JComboBoxValtarex(new Object[] {"one", "two"});
        combo.setEditable(true);
        combo.setSelectedItem("two");
        // The editor component, the editor's item and the selection are all read, so the test
        // fails if setSelectedItem updates the model but not the editor.
        assertEquals("two", ((JTextField) combo.getEditor().getEditorComponent()).getText());
        assertEquals("two", combo.getEditor().getItem());
        assertEquals("two", combo.getSelectedItem());
    }

    @Test
    void aHoveredTaskButtonPaintsAnIconThatIsNoImage()
    {
        JButtonTask button = new JButtonTask();
        button.setText("Run\nnow");
        // An anonymous Icon is used rather than an image icon, so the button has to draw it
        // through paintIcon.
        button.setIcon(new Icon()
        {
            public void paintIcon(Component c, Graphics g, int x, int y)
            {
                g.setColor(Color.RED);
                g.fillRect(x, y, 8, 8);
            }
            public int getIconWidth() { return 8; }
            public int getIconHeight() { return 8; }
        });
        // A MOUSE_ENTERED event at (1,1) puts the button into its hover state before it is
        // painted.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        // Sizing the button to its preferred size gives it real bounds. Without this its width and
        // height are zero, and the BufferedImage constructor rejects a zero size.
        button.setSize(button.getPreferredSize());
        BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        button.paint(g);
        g.dispose();
        // The sampled pixel lies four pixels from the left edge at half the height, so it falls
        // inside the 8x8 red square only if the icon is drawn at the left and centred vertically
        // on the two-line button.
        assertEquals(Color.RED.getRGB(), image.getRGB(4, button.getHeight() / 2));
    }
}
