package com.valtarex.lib.gui.dialogs;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

/**
 * Progress dialog with a bar and a Cancel button, driven by the stream monitors.
 */
public class JDialogProgress extends JDialogCentered
{
    JPanel contentPanel = new JPanel();
    JProgressBar progressBar = new JProgressBar();
    JButton cancelButton = new JButton();
    private volatile boolean cancelPressed = false;

    public JDialogProgress(Frame parent, String title)
    {
        super(parent, title, false);
        contentPanel.setLayout(new GridBagLayout());
        cancelButton.setText(UIManager.getString("OptionPane.cancelButtonText"));
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doEscape();
            }
        });
        contentPanel.add(progressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(12, 12, 0, 11), 250, 0));
        contentPanel.add(cancelButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(12, 12, 11, 11), 0, 0));
        getContentPane().add(contentPanel);
        setResizable(false);
        pack();
    }

    /**
     * Sizes the dialog to its content, without the title-bar width of JDialogCentered.
     */
    public Dimension getPreferredSize()
    {
        return getLayout().preferredLayoutSize(this);
    }

    public void setRange(int min, int max)
    {
        progressBar.setMinimum(min);
        progressBar.setMaximum(max);
        progressBar.setValue(min);
    }

    public void offsetValue(int offset)
    {
        progressBar.setValue(progressBar.getValue() + offset);
    }

    /**
     * @return True once the Cancel button was pressed.
     */
    public boolean checkCancelButton()
    {
        return cancelPressed;
    }

    /**
     * Handles the Escape key the same way as the Cancel button.
     */
    public boolean doEscape()
    {
        cancelPressed = true;
        return true;
    }
}
