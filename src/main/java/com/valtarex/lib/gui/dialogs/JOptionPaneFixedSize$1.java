package com.valtarex.lib.gui.dialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class  JOptionPaneFixedSize$1 implements Runnable 
{

    JOptionPaneFixedSize$1(String msg)
    {
        message = msg;
    }
    public void run()
    {
        JOptionPane pane = new JOptionPane(message, 1, -1);
        JDialog dialog = pane.createDialog(null, JOptionPaneFixedSize.resourceManager.getString(decodeString(""))); 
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
