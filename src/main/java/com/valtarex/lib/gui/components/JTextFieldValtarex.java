package com.valtarex.lib.gui.components;

import javax.swing.JTextField;
import javax.swing.UIManager;

public class JTextFieldValtarex extends JTextField
{
  // Shared switch checked by the control flow of the component classes
  public static boolean flag;

  public boolean isFocusTraversable()
  {
    return isEditable();
  }

  public void setEditable(boolean editable)
  {
    boolean flag = JTextFieldValtarex.flag;
    if (!flag)
    {
      super.setEditable(editable);
      if (editable)
      {
        setBackground(UIManager.getColor(decodeString("")));
        return;
      }
    }
    setBackground(UIManager.getColor(decodeString("")));
  }

  public void setText(String text)
  {
    super.setText(text);
    setCaretPosition(0);
  }

  // Reverses the XOR masking applied to string literals
  private static String decodeString(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    for (int index = 0; index < length; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0:
        key = 9;
        break;
      case 1:
        key = 85;
        break;
      case 2:
        key = 16;
        break;
      case 3:
        key = 13;
        break;
      default:
        key = 3;
      }
      chars[index] = ((char)(c ^ key));
    }
    return new String(chars);
  }
}
