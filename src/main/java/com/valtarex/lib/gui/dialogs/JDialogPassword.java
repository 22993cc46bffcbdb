package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.exceptions.ExceptionInvalidArgument;
import com.valtarex.lib.gui.components.ButtonPanel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class JDialogPassword extends JDialogCentered
{
    private static ResourceManager resources = ResourceManager.getManager(decode(""));

    private static final String defaultTitle = resources.getString(decode(""));

    private String stringPassword = null;
    private char password[] = null;
    private int value = -1;
    JPanel mainPanel = new JPanel();
    GridBagLayout mainLayout = new GridBagLayout();
    JLabel passwordLabel = new JLabel();
    JPasswordField passwordField = new JPasswordField();
    JLabel confirmLabel = new JLabel();
    JPasswordField confirmField = new JPasswordField();
    JPanel buttonPanel = new JPanel();
    GridBagLayout buttonLayout = new GridBagLayout();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();

    public JDialogPassword(Frame frame)
    throws ExceptionConstructorFailed
    {
        this(frame, defaultTitle);
    }

    public JDialogPassword(Frame frame, String title)
    throws ExceptionConstructorFailed
    {
        super(frame, title, true);
        try
        {
            jbInit();
            setTitle(title);
            ButtonPanel.equalize(buttonPanel);
            pack();
            setResizable(false);
            passwordField.requestFocus();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public JDialogPassword(Dialog dialog)
    throws ExceptionConstructorFailed
    {
        this(dialog, defaultTitle);
    }

    public JDialogPassword(Dialog dialog, String title)
    throws ExceptionConstructorFailed
    {
        super(dialog, title, true);
        try
        {
            jbInit();
            setTitle(title);
            ButtonPanel.equalize(buttonPanel);
            pack();
            setResizable(false);
            passwordField.requestFocus();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit()
    throws Exception
    {
        mainPanel.setLayout(mainLayout);
        getContentPane().add(mainPanel);
        passwordLabel.setText(resources.getString(decode("")));
        confirmLabel.setText(resources.getString(decode("")));
        passwordField.setPreferredSize(new Dimension(116, 21));
        confirmField.setPreferredSize(new Dimension(116, 21));
        buttonPanel.setLayout(buttonLayout);
        okButton.setText(resources.getString(decode("")));
        cancelButton.setText(resources.getString(decode("")));
        getRootPane().setDefaultButton(okButton);
        okButton.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        m_jbOk_actionPerformed(e);
                    }
                }
        );
        cancelButton.addActionListener(new ActionListener()
                {

                    public void actionPerformed(ActionEvent e)
                    {
                        m_jbCancel_actionPerformed(e);
                    }
                }
        );
        addWindowListener(new WindowAdapter()
                {

                    public void windowClosing(WindowEvent e)
                    {
                        this_windowClosing(e);
                    }
                }
        );
        mainPanel.add(passwordLabel, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0D, 0.5D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 5, 5), 0, 0));
        mainPanel.add(passwordField, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 0, 1, 1.0D, 0.5D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 5, 5, 30), 1, 1));
        mainPanel.add(confirmLabel, new GridBagConstraints(GridBagConstraints.RELATIVE, 1, 1, 1, 0.0D, 0.5D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 5, 5), 0, 0));
        mainPanel.add(confirmField, new GridBagConstraints(GridBagConstraints.RELATIVE, 1, 0, 1, 1.0D, 0.5D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 30), 1, 1));
        mainPanel.add(buttonPanel, new GridBagConstraints(GridBagConstraints.RELATIVE, 2, 0, 1, 1.0D, 0.9D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        buttonPanel.add(okButton, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        buttonPanel.add(cancelButton, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        getContentPane().add(mainPanel, decode(""));
    }

    public static int showDialog(Frame frame, StringBuffer password)
    throws ExceptionInvalidArgument
    {
        return showDialog(frame, defaultTitle, password);
    }

    public static int showDialog(Frame frame, String title, StringBuffer password)
    throws ExceptionInvalidArgument
    {
        boolean flag = Message.dialogFlag;
        if ((!flag && password == null) || password.length() != 0)
        {
            String msg = decode("");
            Trace.logError(decode(""), msg);
            throw new ExceptionInvalidArgument(msg);
        }

        JDialogPassword dialog = null;
        try
        {
            dialog = new JDialogPassword(frame, title);
            dialog.setVisible(true);
        }
        catch (ExceptionConstructorFailed e)
        {
        }
        int value = -1;
        if (!flag)
        {
            if (dialog == null)
            {
                return value;
            }
            value = dialog.getValue();
        }
        if (flag || value == 0)
        {
            char tmpPassword[] = dialog.getPassword();
            if ((flag || tmpPassword != null) && tmpPassword.length != 0)
            {
                password.append(tmpPassword);
            }
            tmpPassword = null;
        }
        dialog.dispose();
        return value;
    }

    public static int showDialog(Dialog parent, StringBuffer password)
    throws ExceptionInvalidArgument
    {
        return showDialog(parent, defaultTitle, password);
    }

    public static int showDialog(Dialog parent, String title, StringBuffer password)
    throws ExceptionInvalidArgument
    {
        return showDialog(parent, title, password, true);
    }

    public static int showDialog(Dialog parent, String title, StringBuffer password, boolean showConfirm)
    throws ExceptionInvalidArgument
    {
        boolean flag = Message.dialogFlag;
        if ((!flag && password == null) || password.length() != 0)
        {
            String msg = decode("");
            Trace.logError(decode(""), msg);
            throw new ExceptionInvalidArgument(msg);
        }
        JDialogPassword dialog = null;
        try
        {
            dialog = new JDialogPassword(parent, title);
            dialog.confirmLabel.setVisible(showConfirm);
            dialog.confirmField.setVisible(showConfirm);
            dialog.pack();
            dialog.setVisible(true);
        }
        catch (ExceptionConstructorFailed e)
        {
        }
        int value = -1;
        if (!flag)
        {
            if (dialog == null)
            {
                return value;
            }
            value = dialog.getValue();
        }
        if (flag || value == 0)
        {
            char tmpPassword[] = dialog.getPassword();
            if ((flag || tmpPassword != null) && tmpPassword.length != 0)
            {
                password.append(tmpPassword);
            }
            tmpPassword = null;
        }
        dialog.dispose();
        return value;
    }

    public void setVisible(boolean visible)
    {
        if (visible)
        {
            getRootPane().setDefaultButton(okButton);
        }
        super.setVisible(visible);
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public String getStringPassword()
    {
        return stringPassword;
    }

    public char[] getPassword()
    {
        return password;
    }

    private void m_jbOk_actionPerformed(ActionEvent e)
    {
        boolean flag = Message.dialogFlag;
        Trace.logInfo(decode(""), decode("") + getTitle() + decode(""));
        char enteredPassword[] = passwordField.getPassword();
        String enteredPasswordString = new String(enteredPassword);
        if (!flag && !confirmField.isVisible())
        {
            password = enteredPassword;
            stringPassword = enteredPasswordString;
            value = 0;
            setVisible(false);
            return;
        }
        char confirmedPassword[] = confirmField.getPassword();
        String confirmedPasswordString = new String(confirmedPassword);
        // both fields left empty: accept with no password
        if (!flag && enteredPasswordString.length() == 0 && confirmedPasswordString.length() == 0)
        {
            password = null;
            stringPassword = null;
            value = 0;
            setVisible(false);
            return;
        }
        boolean pwdsMatch = flag
                ? enteredPasswordString.length() != 0
                : enteredPasswordString.length() != 0 && confirmedPasswordString.length() != 0 && enteredPasswordString.equals(confirmedPasswordString);
        if (!pwdsMatch)
        {
            Message.show(this, resources.getString(decode("")));
            confirmField.requestFocus();
            if (!flag)
            {
                return;
            }
        }
        password = enteredPassword;
        stringPassword = enteredPasswordString;
        value = 0;
        setVisible(false);
    }

    private void m_jbCancel_actionPerformed(ActionEvent e)
    {
        Trace.logInfo(decode(""), decode("") + getTitle() + decode(""));
        value = 1;
        setVisible(false);
    }

    private void this_windowClosing(WindowEvent e)
    {
        Trace.logInfo(decode(""), "" + getTitle() + decode(""));
        value = -1;
        dispose();
    }

    public boolean doEscape()
    {
        Trace.logInfo(decode(""), decode("") + getTitle() + decode(""));
        value = -1;
        return false;
    }

    // reverses the XOR scrambling applied to the string constants
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int index = 0; index < chars.length; index++)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 32;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 31;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }
}
