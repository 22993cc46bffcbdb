package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class creates a dialog that is not resizeable.
 */
public class JOptionPaneFixedSize 
    extends JOptionPane
{
    static ResourceManager resourceManager = ResourceManager.getManager(decodeString("")); 

    /**
     * Creates a JDialog so that it cannot be resized.
     */
    public JDialog createDialog(Component parentComponent, String title) 
        throws HeadlessException
    {
        JDialog dialog = super.createDialog (parentComponent, title);
        dialog.setResizable(false);
        
        return dialog;
    }
    
    public static void showMessageDialog(
        Component parentComponent, Object message)
        throws HeadlessException
    {
        showMessageDialog(
            parentComponent, message, resourceManager.getString(decodeString("")), INFORMATION_MESSAGE);
    }
    
    public static void showMessageDialog(
        Component parentComponent, Object message, String title, int messageType)
        throws HeadlessException
    {
        showMessageDialog(parentComponent, message, title, messageType, null);
    }
    
    public static void showMessageDialog(
        Component parentComponent,
        Object message, 
        String title, 
        int messageType,
        Icon icon)
        throws HeadlessException
    {
        showOptionDialog(
            parentComponent, message, title, DEFAULT_OPTION, 
            messageType, icon, null, null);
    }
    
    public static String showInputDialog (Object message) 
        throws HeadlessException
    {
        return showInputDialog (null, message);
    }

    public static String showInputDialog (
        Component parentComponent,
        Object message) 
        throws HeadlessException
    {
        return showInputDialog (
            parentComponent, message, resourceManager.getString(decodeString("")) , QUESTION_MESSAGE);
    }

    public static String showInputDialog (
        Component parentComponent,
        Object message, 
        String title, 
        int messageType) 
        throws HeadlessException
    {
        return (String)showInputDialog(
            parentComponent, message, title, messageType, null, null, null);
    }

    public static Object showInputDialog (
        Component parentComponent,
        Object message, 
        String title, 
        int messageType, 
        Icon icon,
        Object[] selectionValues, 
        Object initialSelectionValue)
        throws HeadlessException
    {
        JOptionPane pane = new JOptionPane(
            message, messageType, 
            OK_CANCEL_OPTION, icon, null, null);
        pane.setWantsInput (true);
        pane.setSelectionValues(selectionValues);
        pane.setInitialSelectionValue (initialSelectionValue); 
        JDialog dialog = pane.createDialog (parentComponent, title);
        dialog.setResizable(false);
        
        pane.selectInitialValue();
        dialog.show();
        dialog.dispose();
        Object selectedValue = pane.getInputValue();

        if (selectedValue == UNINITIALIZED_VALUE) {
            return null;
        }
        return selectedValue;
    }

    public static int showConfirmDialog (Component parentComponent,
        Object message) throws HeadlessException
    {
        return showConfirmDialog (parentComponent, message,
            UIManager.getString (decodeString("")), 
            YES_NO_CANCEL_OPTION);
    }

    public static int showConfirmDialog (
        Component parentComponent,
        Object message, 
        String title, 
        int optionType) 
        throws HeadlessException
    {
        return showConfirmDialog(
            parentComponent, message, title, optionType, QUESTION_MESSAGE);
    }
    
    public static int showConfirmDialog (
        Component parentComponent,
        Object message, 
        String title, 
        int optionType, 
        int messageType)
        throws HeadlessException
    {
        return showConfirmDialog(
            parentComponent, message, title, optionType, messageType, null);
    }
    
    public static int showConfirmDialog (
        Component parentComponent,
        Object message, 
        String title, 
        int optionType, 
        int messageType,
        Icon icon) 
        throws HeadlessException
    {
        return showOptionDialog(
            parentComponent, 
            message, title,  
            optionType,
            messageType, 
            icon, null, null);
    }    
	public static void showFailureMessage(String message) {
		SwingUtilities.invokeLater(new FailureMessage(message));		
	}
	

	public static void main(String[] args) {
		try{
			System.out.println(decodeString("")); 
			Thread.sleep(10000); 
			showFailureMessage(decodeString("")); 
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private static String decodeString(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 50));break;case 1:c[i]=((char)(c[i] ^ 110));break;case 2:c[i]=((char)(c[i] ^ 62));break;case 3:c[i]=((char)(c[i] ^ 49));break;default:c[i] = ((char)(c[i] ^ 18));}return new String(c);}

    // Shows a failure message in a dialog that can't be resized
    static class FailureMessage implements Runnable
    {
        FailureMessage(String msg)
        {
            message = msg;
        }
        public void run()
        {
            JOptionPane pane = new JOptionPane(message, INFORMATION_MESSAGE, DEFAULT_OPTION);
            JDialog dialog = pane.createDialog(null, resourceManager.getString(decodeString("")));
            dialog.setResizable(false);
            dialog.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e)
                {
                    if(e.getWindow().isFocused())
                    {
                        e.getWindow().setVisible(false);
                        e.getWindow().dispose();
                    }
                }

            }
            );
            dialog.show();
        }
        private final String message;

        private static String decodeString(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 82));break;case 1:c[i]=((char)(c[i] ^ 42));break;case 2:c[i]=((char)(c[i] ^ 124));break;case 3:c[i]=((char)(c[i] ^ 122));break;default:c[i] = ((char)(c[i] ^ 36));}return new String(c);}
    }
}
