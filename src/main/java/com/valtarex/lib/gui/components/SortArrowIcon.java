package com.valtarex.lib.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class SortArrowIcon implements Icon
{
    protected int direction;
    protected int width    = 8;
    protected int height   = 8;
    public SortArrowIcon(int direction)
    {
        this.direction = direction;
    }

    public int getIconWidth()
    {
        return width;
    }

    public int getIconHeight()
    {
        return height;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {

        Color bg = c.getBackground();
        Color light = bg.brighter();
        Color shade = bg.darker();

        int w = width;
        int h = height;
        int m = w / 2;
        boolean flag = JTextFieldValtarex.flag;

        // Direction 1: arrow pointing down
        if (!flag && direction == 1)
        {
            g.setColor(shade);
            g.drawLine(x, y, x + w, y);
            g.drawLine(x, y, x + m, y + h);
            g.setColor(light);
            g.drawLine(x + w, y, x + m, y + h);
        }

        // Direction 2: arrow pointing up
        int upDirection = flag ? 1 : 2;
        if (direction == upDirection)
        {
            g.setColor(shade);
            g.drawLine( x + m, y, x, y + h);
            g.setColor(light);
            g.drawLine(x, y + h, x + w, y + h);
            g.drawLine(x + m, y, x + w, y + h);
        }
    }
}
