package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.util.ResourceManager;
import com.valtarex.lib.util.ThreadContinuous;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class JDialogElapsedTime extends JDialogCentered implements ActionListener {

    static ResourceManager resources = ResourceManager.getManager(unscramble(""));
    JPanel contentPanel = new JPanel();
    JLabel messageLabel = new JLabel();
    JLabel elapsedLabel = new JLabel();
    JButton cancelButton = new JButton();
    GridBagLayout contentLayout = new GridBagLayout();
    Component strut;
    private static String enterCommand  = unscramble("");

    private Frame  parentFrame = null;
    private boolean cancelPressed = false;
    private boolean parentDisabled = false;
    JDialogElapsedTime.ThreadTimeElapsed timer = null;
    protected Vector listeners = new Vector();
    protected JPanel messagePanel = new JPanel();
    protected CardLayout messageLayout = new CardLayout();
    protected JPanel labelPanel = new JPanel();
    GridBagLayout labelLayout = new GridBagLayout();

    /**
     * Constructor for a JDialogElapsedTime
     * @param parent   The window owing this dialog
     * @param title   The title for this dialog
     * @param progText   The message text
     */
    public JDialogElapsedTime(Frame parent, String title, String progText)
    {
        super(parent, title, false);
        try
        {
            jbInit();
            setMessage(progText);
            elapsedLabel.setText(resources.getString(unscramble("")));
            pack();
            parentFrame = parent;
            setTitle(title);
            cancelPressed = false;
            cancelButton.requestFocus();
            activateKeyboardControl();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /*
     * Constructor for a JDialogElapsedTime
     */
    public JDialogElapsedTime(Frame parent, String title)
    {
        this(parent, title, "");
    }

    /*
     * This method initializes all the UI components used in the dialog
     */
    void jbInit() throws Exception
    {
        messagePanel.setLayout(messageLayout);
        labelPanel.setLayout(labelLayout);
        strut = Box.createHorizontalStrut(8);
        messageLabel.setText(resources.getString(unscramble("")));
        elapsedLabel.setText(resources.getString(unscramble("")));
        contentPanel.setLayout(contentLayout);
        cancelButton.setText(resources.getString(unscramble("")));
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonCancel_actionPerformed(e);
            }
        });
        setResizable(false);
        contentPanel.add(messagePanel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
            new Insets(12, 12, 0, 11), 0, 0));
        labelPanel.add(messageLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, 
            GridBagConstraints.NORTH, GridBagConstraints.NONE, 
            new Insets(0, 0, 0, 0), 0, 0));
        messagePanel.add(labelPanel, unscramble(""));
        contentPanel.add(elapsedLabel, new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, 
            GridBagConstraints.NORTH, GridBagConstraints.NONE, 
            new Insets(12, 12, 0, 11), 0, 0));
        contentPanel.add(cancelButton, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(12, 12, 11, 11), 0, 0));
        contentPanel.add(strut, new GridBagConstraints(0, 2, 1, 1, 0.5, 0.5, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE, 
            new Insets(0, 0, 0, 0), 250, 25) );
        this.getContentPane().add(contentPanel, unscramble(""));
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                doEscape();
            }
        });
    }

    public void addMessage(String constraint, String message)
    {
        GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, 
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                    new Insets(0, 0, 0, 0), 0, 0);
        JPanel p = new JPanel();
        p.setLayout(new GridBagLayout());
        p.add(new JLabel(message), c);
        messagePanel.add(p, constraint);
    }

    public void setMessage(String message)
    {
        messageLabel.setText(message);
        messageLayout.show(messagePanel, unscramble(""));
    }

    public void showMessageForKey(String message)
    {
        messageLayout.show(messagePanel, message);
    }

    /**
     * Responds to keyboard actions if the focus is in this dialog.
     *
     * Both Enter and Escape are handled as a cancel request.
     * @param e
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(enterCommand))
        {
            doEscape();
        }
        if (e.getActionCommand().equals(escapeCommand))
        {
            doEscape();
        }
    }

    public void setVisible(boolean visible)
    {
        if (visible)
        {
            if ( timer == null  )
            {
                timer = new ThreadTimeElapsed(  );
                timer.start();
            }
        }
        else
        {
            if ( timer != null  )
            {
                 timer.stopThread(  ) ;
                 timer = null ;
            }
        }
        super.setVisible(visible);
    }

    /*
     * Updates the elapsed time label once per second.
     */
    class ThreadTimeElapsed extends ThreadContinuous
    {
        int elapsedSeconds = 0;

        ThreadTimeElapsed(  )
        {
            super(unscramble(""), 1000L);
            elapsedSeconds = 0;
        }

        protected void performTask(  )
        {
            SwingUtilities.invokeLater(new Runnable(  )
            {
                 public void run(  )
                 {
                      try
                      {
                           if (elapsedSeconds == 0)
                           {
                                elapsedLabel.setText(resources.getString(unscramble("")));
                                return;
                           }
                           Object[] eTime = { Integer.toString(elapsedSeconds) };
                           elapsedLabel.setText( MessageFormat.format( resources.getString(unscramble("")), eTime) );
                      }
                      catch(Exception e){}
                 } 
            });
            elapsedSeconds++;
        }
    }

    /**
     * This method handles resetting the cancelPressed flag to true and notifies
     * any listeners of the cancel event.
     *
     * @param e the ActionEvent object to be fired
     */
    void jButtonCancel_actionPerformed(ActionEvent e)
    {
        cancelPressed = true;
        fireCancelButtonPressed(e);
    }
    
    /**
     * Handles the Escape key the same way as the Cancel button.
     */
    public boolean doEscape()
    {
        cancelPressed = true;
        fireCancelButtonPressed(null);
        return false;
    }

    /**
     * This method registers the Enter key with this dialog's action handler.
     */
    private void activateKeyboardControl()
    {
        getRootPane().registerKeyboardAction(this, enterCommand, 
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), 
                                             JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * This method checks to see if the Cancel button of the dialog has been pressed so that it
     * can be reacted to by the user of this dialog. The flag is cleared afterwards.
     *
     * @return cancelPressed True if the Cancel button was pressed, false otherwise.
     */
    public boolean checkCancelButton()
    {
        boolean _cancelPressed = cancelPressed;
        cancelPressed = false;
        return _cancelPressed;
    }

    /**
     * This is the setter to enable the cancel button.
     *
     * @param value True to enable the Cancel button, false to disable it.
     */
    public void setEnableCancelButton(boolean value)
    {
        cancelButton.setEnabled(value);
    }

    /**
     * This is the setter to set the text in the cancel button.
     *
     * @param text The text to be set in the Cancel button of the dialog.
     */
    public void setCancelButtonText(String text)
    {
        cancelButton.setText(text);
    }

    /**
     * This is the getter to determine whether the cancel button of the dialog is enabled or disabled.
     *
     * @return Enabled True if the cancel button of the dialog is enabled, false otherwise.
     */
    public boolean isEnableCancelButton()
    {
        return (cancelButton.isEnabled());
    }

    /**
     * This method allows this dialog to disable it's parent frame as needed.
     */
    public void disableParent()
    {
        parentFrame.setEnabled(false);
        parentDisabled = true;
    }

    /**
     * This method allows this dialog to re-enable it's parent frame as needed.
     */
    public void reEnableParent()
    {
        if (parentDisabled)
        {
            parentFrame.setEnabled(true);
            parentDisabled = false;
        }
    }

    /**
     * Add a listener for cancel button actions
     * @param listener
     */
    public void addListener(ActionListener listener)
    {
        listeners.addElement(listener);
    }

    /**
     * Remove a listener for cancel button actions
     * @param listener
     */
    public void removeListener(ActionListener listener)
    {
        listeners.removeElement(listener);
    }

    /**
     * Notify all listeners that the cancel button was pushed
     * @param e
     */
    protected void fireCancelButtonPressed(ActionEvent e)
    {
        for (int x = 0; x < listeners.size(); x++)
        {
            ((ActionListener) listeners.elementAt(x)).actionPerformed(e);
        }
    }
    
    private static String unscramble(String str) {
        char[] chArray = str.toCharArray();
        int chArrayLength = chArray.length;
        for (int i = 0; i < chArrayLength; i++) {
            chArray[i] ^= switch ((i % 5)) {
                case 0 -> 121;
                case 1 -> 4;
                case 2 -> 108;
                case 3 -> 52;
                default -> 68;
            };
        }
        return new String(chArray);
    }
}
