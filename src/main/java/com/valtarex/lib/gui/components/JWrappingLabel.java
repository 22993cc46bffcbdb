package com.valtarex.lib.gui.components;

import java.awt.Font;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JWrappingLabel extends JTextArea
{
    public JWrappingLabel()
    {
        this("");
    }


    public JWrappingLabel(String text)
    {
        super(text);
        setFont((Font)UIManager.get(decodeString("")));
        setOpaque(false);
        setRequestFocusEnabled(false);
        setEditable(false);
        setLineWrap( true );
        setWrapStyleWord( true );
    }                        
    
    public boolean isFocusTraversable()
    {
        return false;
    }

    // Decodes an XOR-obfuscated string
    private static String decodeString(String s)
    {
        char[] chars = s.toCharArray();
        for (int i=0; i<chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 49;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
