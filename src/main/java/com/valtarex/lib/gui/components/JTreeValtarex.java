package com.valtarex.lib.gui.components;

import java.awt.event.KeyEvent;

import javax.swing.JTree;
import javax.swing.KeyStroke;

public class JTreeValtarex extends JTree
{

    /**
     * Overridden.
     *
     * @see javax.swing.JComponent#processKeyBinding(javax.swing.KeyStroke,
     *          java.awt.event.KeyEvent, int, boolean)
     */
    protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition,
        boolean pressed)
    {
    	boolean flag = JTextFieldValtarex.flag;
    	
        int keyCode = e.getKeyCode();
        boolean processed = e.isControlDown();
        if (!flag)
        {
            if (!processed)
            {
                processed = e.isAltDown();
                // Escape without modifiers is not consumed by the tree
                if (!processed)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.VK_ESCAPE:
                            return false;
                    }
                }
            }
            processed = super.processKeyBinding(ks, e, condition,
                pressed);
        }
        return processed;
    }


    /*
     * (non-Javadoc)
     *
     * @see javax.swing.JComponent#isFocusTraversable()
     */
    public boolean isFocusTraversable()
    {
    	boolean flag = JTextFieldValtarex.flag;
    	int rowCount = this.getRowCount();
    	// Only focusable when the tree has rows
    	return flag ? ( rowCount & 1 ) != 0 : rowCount > 0;
    }
}
