package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.util.ResourceManager;
import com.valtarex.lib.util.UsernamePassword;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/* Class           :       JDialogLogin
/* Description     :       Implements the login dialog box
/* Equates	       :       None
/* Fields          :
/*         	icon		    :	   ImageIcon - the icon used to represent a login
/*  		contentLayout   :	   GridBagLayout - layout for the main content pane
/*		    formPanel	    :	   JPanel - the top panel of content
/*		    buttonPanel	    :	   JPanel - the panel at the bottom containing buttons
/*		    buttonLayout	:	   GridBagLayout - layout for the button panel
/*		    okButton	    :	   JButton - button which confirms text on form
/*	     	cancelButton	:	   JButton - button which cancels the form without
/*                     		               saving the information
/*         	iconLabel	    :	   JLabel - label containing the icon
/*		    userLabel	    :	   JLabel - username label
/*		    passwordLabel	:	   JLabel - password label
/*		    usernameField	:	   JTextField - username
/*		    passwordField	:	   JPasswordField - password
/*		    formLayout	    :	   GridBagLayout - layout for the form panel
/*		    credentials     :	   UsernamePassword - username and password
/*		    okPressed       :	   boolean - was ok pressed
/* Methods 	   :
/*		    JDialogLogin    : 	   Constructor
/*		    jbInit          :      Initialize the gui dialog elements
/*		    jButtonOK_actionPerformed	: Event handler for OK
/*	    	jButtonCancel_actionPerformed   : Event handler for CANCEL
/*          setVisible      :     Sets default button and then calls superclass
/*          wasOkPressed    :	   Checks if OK pressed
/*
/************************************************************************************/

public class JDialogLogin extends JDialogCentered
{
    static ResourceManager resources = ResourceManager.getManager(decode(""));

    ImageIcon icon = null;

    GridBagLayout contentLayout = new GridBagLayout();

    JPanel formPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    GridBagLayout buttonLayout = new GridBagLayout();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JLabel iconLabel = new JLabel();
    JLabel userLabel = new JLabel();
    JLabel passwordLabel = new JLabel();
    JTextField usernameField = new JTextField();   // username
    JPasswordField passwordField = new JPasswordField();    // password
    GridBagLayout formLayout = new GridBagLayout();

    private UsernamePassword credentials = null;
    private boolean okPressed = false;

    // class whose resources hold the login icon, looked up by name on first use
    static Class iconResourceClass;

    /********************************************************************************
     /* JDialogLogin
     /*  This is the class' constructor. This constructor will open a JDialogLogin
     /*   within the parent frame specified by the parameter "frame"
     /* Parameter(s):
     /*      frame -       parent frame for this JDialogLogin
     /*      title -       title to use for the dialog
     /*      credentials - credentials (username & password) to redisplay
     /********************************************************************************/

    public JDialogLogin(Frame frame, String title, UsernamePassword credentials)
            throws ExceptionConstructorFailed
    {
        super(frame, title, true);

        this.credentials = credentials;
        try
        {
            jbInit();
            pack();
            Thread.sleep(100);

            usernameField.requestFocus();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new ExceptionConstructorFailed();
        }
    }

    /********************************************************************************
     /* JDialogLogin
     /*  This is the class' constructor. This constructor will open a JDialogLogin
     /*   within the parent dialog specified by the parameter "dialog"
     /* Parameter(s):
     /*      dialog -      parent dialog for this JDialogLogin
     /*      title -       title to use for the dialog
     /*      credentials - credentials (username & password) to redisplay
     /********************************************************************************/

    public JDialogLogin(Dialog dialog, String title, UsernamePassword credentials)
            throws ExceptionConstructorFailed
    {
        super(dialog, title, true);

        this.credentials = credentials;
        try
        {
            jbInit();
            pack();
            Thread.sleep(100);

            usernameField.requestFocus();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new ExceptionConstructorFailed();
        }
    }

    /********************************************************************************
     /* JDialogLogin
     /*  This is the class' private constructor. It is not used.
     /********************************************************************************/

    private JDialogLogin() throws ExceptionConstructorFailed
    {
        this((Frame) null, resources.getString(decode("")), new UsernamePassword("", ""));
    }

    /***********************************************************************************
     jbInit
     Initialize component objects
     (throws Exception)
     ***********************************************************************************/
    void jbInit() throws Exception
    {
        boolean flag = Message.dialogFlag;

        icon = new ImageIcon((iconResourceClass == null
                ? (iconResourceClass = lookupClass(decode("")))
                : iconResourceClass).getResource(decode("")));

        buttonPanel.setLayout(buttonLayout);
        okButton.setText(resources.getString(decode("")));
        okButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonOK_actionPerformed(e);
            }
        });
        cancelButton.setText(resources.getString(decode("")));
        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonCancel_actionPerformed(e);
            }
        });
        iconLabel.setIcon(icon);
        formPanel.setLayout(formLayout);
        usernameField.setPreferredSize(new Dimension(150, 21));
        usernameField.setText(credentials.getUsername());   // read in the incoming username
        passwordField.setPreferredSize(new Dimension(150, 21));
        passwordField.setText(credentials.getPassword());     // read in the incoming password

        this.setResizable(false);
        userLabel.setText(resources.getString(decode("")));
        passwordLabel.setText(resources.getString(decode("")));
        getContentPane().add(formPanel, decode(""));
        getContentPane().add(buttonPanel, decode(""));
        buttonPanel.add(okButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 11, 12), 0, 0));
        buttonPanel.add(cancelButton, new GridBagConstraints(0, 0, 1, 1, .5, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(12, 12, 11, 12), 0, 0));
        formPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
        formPanel.add(userLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
        formPanel.add(passwordLabel, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
                , GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 17, 0), 0, 0));
        formPanel.add(usernameField, new GridBagConstraints(2, 0, 1, 1, .5, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 0, 12), 0, 0));
        formPanel.add(passwordField, new GridBagConstraints(2, 1, 1, 1, 0.0, .5
                , GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(12, 12, 17, 11), 0, 0));

        getRootPane().setDefaultButton(okButton);
        if (flag)
        {
            e = !e;
        }
    }

    /*******************************************************************************
     /* jButtonOK_actionPerformed
     /*  Event handler for pressing OK. Saves info entered and closes window
     /* Parameter(s):
     /*      e  -  ActionEvent created from OK button being pressed
     /*******************************************************************************/
    void jButtonOK_actionPerformed(ActionEvent e)
    {
        credentials.setUsernamePassword(usernameField.getText(), new String(passwordField.getPassword()));
        okPressed = true;
        dispose();
    }

    /*******************************************************************************
     /* jButtonCancel_actionPerformed
     /*  Event handler for pressing CANCEL. Discards info and closes window
     /*  Parameter(s):
     /*      e  -  Action event created from CANCEL button being pressed
     /********************************************************************************/
    void jButtonCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    /*******************************************************************************
     /* setVisible
     /*  If we are setting the dialog to visible then restore the default button
     /*  setting before calling superclass
     /*   Parameter(s):
     /*      visible  - a boolean value of whether dialog is visible or not
     /*******************************************************************************/
    public void setVisible(boolean visible)
    {
        if (visible)
        {
            getRootPane().setDefaultButton(okButton);
        }

        super.setVisible(visible);
    }

    /********************************************************************************
     Checks if ok button was pressed.
     ********************************************************************************/
    public boolean wasOkPressed()
    {
        return okPressed;
    }

    static Class lookupClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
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
                    key = 117;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }
}
