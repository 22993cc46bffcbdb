package com.valtarex.lib.gui.components;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.UIManager;

public class JButtonTask extends JButton {

    private boolean hovered = false;
    private final int iconGap = 2;

    private Dimension customPreferredSize = null;
    private Dimension customMinimumSize = null;

    public JButtonTask() {
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent e) {
                this_mouseEntered(e);
            }

            public void mouseExited(java.awt.event.MouseEvent e) {
                this_mouseExited(e);
            }
        });
    }

    protected void paintComponent(final Graphics g) {
        final FontMetrics fm = getFontMetrics(getFont());
        final Dimension d = getSize();
        int x, y;

        if (isContentAreaFilled()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, d.width, d.height);
        }

        Icon icon = getIcon();

        // Beim Überfahren mit der Maus wird das Icon grau dargestellt
        if (hovered && icon != null) {
            icon = getDisabledIcon(icon);
        }

        if (icon != null) {

            x = iconGap;
            y = (d.height - icon.getIconHeight()) / 2;

            icon.paintIcon(this, g, x, y);
        }

        // Textfarbe
        if (hovered) {
            g.setColor(UIManager.getColor(decodeString("")));
        } else {
            g.setColor(getForeground());
        }

        // Paint text lines
        final String[] lines = getTextLines();
        String temp;

        x = iconGap;

        if (icon != null) {
            x += icon.getIconWidth() + iconGap;
        }

        y = 0;
        for (int i = 0; i < lines.length; i++) {
            temp = lines[i];

            y += fm.getMaxAscent();

            g.drawString(temp, x, y);

            if (hovered) {

                // Unterstreichung
                g.drawLine(x, y + 1, x + (int) fm.getStringBounds(temp, g).getWidth(), y + 1);

            }

        }
    }

    public void setPreferredSize(final Dimension pref) {
        customPreferredSize = pref;
    }

    public void setMinimumSize(final Dimension minimum) {
        customMinimumSize = minimum;
    }

    public Dimension getPreferredSize() {
        if (customPreferredSize != null) {
            return customPreferredSize;
        }
        final FontMetrics fm = getFontMetrics(getFont());
        final Graphics g = getGraphics();

        int height = 0;

        final String[] lines = getTextLines();

        height += (fm.getMaxAscent() + iconGap) * lines.length;
        height += iconGap;

        int maximum = 0;
        int w;
        Rectangle2D r;
        for (int i = 0; i < lines.length; i++) {
            r = fm.getStringBounds(lines[i], g);

            w = (int) r.getWidth();
            if (w > maximum) {
                maximum = (int) r.getWidth();
            }
        }

        maximum += iconGap;
        if (g != null) {
            g.dispose();
        }

        int iconHeight = 0;

        Icon icon = getIcon();

        if (icon != null) {
            maximum += iconGap + icon.getIconWidth() + iconGap;
            iconHeight = iconGap + icon.getIconHeight() + iconGap;
        }

        if (iconHeight < height) {
            iconHeight = height;
        }

        return new Dimension(maximum, iconHeight);
    }

    public Dimension getMinimumSize() {
        if (customMinimumSize != null) {
            return customMinimumSize;
        }
        return new Dimension(100, 50);
    }

    public String[] getTextLines() {
        final String s = getText();
        final StringTokenizer st = new StringTokenizer(s, "\n");

        int size = st.countTokens();
        if (size > 3) {
            size = 3;
        }
        final String[] lines = new String[size];
        for (int i = 0; i < size; i++) {
            lines[i] = st.nextToken();
        }

        return lines;
    }

    void this_mouseEntered(java.awt.event.MouseEvent e) {
        hovered = true;
        this.repaint();
    }

    void this_mouseExited(java.awt.event.MouseEvent e) {
        hovered = false;
        this.repaint();
    }

    /**
     * liefert eine (disabled) Icon, wo aber Disabled
     * <br>überhaupt nicht gemeint ist...
     */
    public Icon getDisabledIcon(final Icon genericImageIcon) {
        if (!(genericImageIcon instanceof javax.swing.ImageIcon)) {
            return genericImageIcon;
        }
        final Image image = javax.swing.GrayFilter.createDisabledImage((((
                javax.swing.ImageIcon) genericImageIcon).getImage()));
        return new javax.swing.ImageIcon(image);
    }

    public boolean isFocusTraversable() {
        return false;
    }

    private static String decodeString(final String str) {
        final char[] chars = str.toCharArray();
        final int charslength = chars.length;
        for (int i = 0; i < charslength; i++) {
            char deciph = 104;
            switch (i % 5) {
                case 0:
                    deciph = 17;
                    break;
                case 1:
                    deciph = 49;
                    break;
                case 2:
                    deciph = 31;
                    break;
                case 3:
                    deciph = 62;
                    break;
            }
            chars[i] = (char) (chars[i] ^ deciph);
        }
        return new String(chars);
    }
}
