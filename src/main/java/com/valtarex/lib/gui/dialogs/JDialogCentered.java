package com.valtarex.lib.gui.dialogs;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JDialogCentered extends JDialog implements ActionListener
{
    public static boolean e;
    protected Container owner     = null;
    protected static String escapeCommand = unscramble("");
    private int cachedTitleWidth  = -1;
    private static final int screenWidth 
        = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    /**
     * Constructor for a JDialogCentered
     * 
     * @param owner   The window owning this dialog
     * @param title   The title for this dialog
     * @param modal   True if it is modal
     */
    public JDialogCentered(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
        this.owner = owner;
        activateKeyboardControl();
    }
    
    /**
     * Constructor for a JDialogCentered
     * 
     * @param owner   The window owning this dialog
     * @param title   The title for this dialog
     * @param modal   True if it is modal
     */
    public JDialogCentered(Dialog owner, String title, boolean modal)
    {
        super(owner, title, modal);
        this.owner = owner;
        activateKeyboardControl();
    }
    
    /*
     *
     * @param owner   The window owning this dialog
     * @param modal   True if it is modal
     */
    public JDialogCentered(Frame owner, boolean modal)
    {
        super(owner, "", modal);
        this.owner = owner;
        activateKeyboardControl();
    }
    
    /*
     * Constructor for a dialog without an owner
     */
    public JDialogCentered()
    {
        super((JDialog)null, "", false);
        owner = null;
        activateKeyboardControl();
    }
    
    /**
     * This method overrides JDialog's and sets the location of this dialog prior to 
     * displaying it.
     * 
     * @param visible   If the dialog is going to be drawn visible or not
     */
    public void setVisible(boolean visible)
    {
        if (visible && !isVisible())
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Rectangle ownerWindowBounds = null;
            if (owner == null || !owner.isVisible())
            {
                ownerWindowBounds = new Rectangle(0, 0,
                    (int) screenSize.getWidth(),
                    (int) screenSize.getHeight());
            }
            else
            {
                ownerWindowBounds = owner.getBounds();
            }
            
             // now center this dialog over owner's window
            Rectangle dialogWindowBounds = getBounds();
            int dialogXLocation = (int)ownerWindowBounds.getX() +
                ((int)ownerWindowBounds.getWidth() - (int)dialogWindowBounds.getWidth())/2;
            int dialogYLocation = (int)ownerWindowBounds.getY() +
                ((int)ownerWindowBounds.getHeight() - (int)dialogWindowBounds.getHeight())/2;

            if (dialogXLocation < 0)
            {
                dialogXLocation = 0;
            }
            else if (dialogXLocation + dialogWindowBounds.getWidth() >= screenSize.getWidth())
            {
                dialogXLocation = (int)screenSize.getWidth() - (int)dialogWindowBounds.getWidth();
            }
            
            if (dialogYLocation < 0)
            {
                dialogYLocation = 0;
            }
            else if (dialogYLocation + dialogWindowBounds.getHeight() >= screenSize.getHeight())
            {
                dialogYLocation = (int)screenSize.getHeight() - (int)dialogWindowBounds.getHeight();
            }

            setLocation(dialogXLocation, dialogYLocation);

        }
        super.setVisible(visible);
    }

    /**
     * Override to adjust the size to fit the title
     * @return
     */
    public Dimension getPreferredSize()
    {
        Dimension current = super.getPreferredSize();
        int width = getTitleBarWidth();
        if (width > current.width)
            current.width = width;
        return current;
    }

    /**
     * Override to recompute the title width and repack if visible
     */
    public void setTitle(String title)
    {
        cachedTitleWidth = -1;
        super.setTitle(title);
        if (isVisible())
        {
            pack();
        }
    }

    private int getTitleBarWidth()
    {
        if(cachedTitleWidth >= 0)
            return cachedTitleWidth;

        String title = getTitle();
        if(title == null)
            title = "";
        String fontKey = unscramble("");
        cachedTitleWidth =
            SwingUtilities.computeStringWidth(this.getFontMetrics(UIManager.getFont(fontKey)),
                title);
        cachedTitleWidth += UIManager.getIcon(unscramble("")).getIconWidth()
            + UIManager.getIcon(unscramble("")).getIconWidth()
            + UIManager.getIcon(unscramble("")).getIconWidth()
            + UIManager.getIcon(unscramble("")).getIconWidth();
        cachedTitleWidth /= 0.8;

        if (cachedTitleWidth > screenWidth)
        {
            cachedTitleWidth = screenWidth;
        }

        return cachedTitleWidth;
    }

    private void activateKeyboardControl()
    {
        getRootPane().registerKeyboardAction(this, escapeCommand, 
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
                                             JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(escapeCommand))
        {
            if (!doEscape())
            {
                setVisible(false);
                dispose();
            }
        }
    }
    
    public boolean doEscape()
    {
        return false;
    }
    
    private static String unscramble(String str) {
        char[] chArray = str.toCharArray();
        int chArrayLength = chArray.length;
        for (int i = 0; i < chArrayLength; i++) {
            chArray[i] ^= switch ((i % 5)) {
                case 0 -> 66;
                case 1 -> 6;
                case 2 -> 121;
                case 3 -> 21;
                default -> 38;
            };
        }
        return new String(chArray);
    }
}
