package com.valtarex.lib.gui.renderers;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * <P>Description: Generic cell renderer for list component that displays the name of a NameValue item.</P>
 */
public class ListCellRendererNameValue extends JLabel implements ListCellRenderer
{
	public ListCellRendererNameValue()
	{
		super();
		setOpaque(true);
	}


	/**
	 * {@inheritDoc}.
	 */
	public Component getListCellRendererComponent(JList list, Object value
		,int index, boolean isSelected, boolean cellHasFocus)
	{
		if(!NameValue.c && !(value instanceof NameValue))
		{
			setText(zkmToString(""));
		}
		else
		{
			NameValue nv = (NameValue)value;
			setText(nv.getName());
			if(NameValue.c)
				setText(zkmToString(""));
		}
		if(isSelected)
		{
			this.setBackground(list.getSelectionBackground());
			this.setForeground(list.getSelectionForeground());
			if(NameValue.c)
			{
				setBackground(list.getBackground());
				this.setForeground(list.getForeground());
			}
		}
		else
		{
			setBackground(list.getBackground());
			this.setForeground(list.getForeground());
		}
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		return this;
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String zkmToString(String s)
	{
		char[] chars = s.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 95;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 88;
					break;
				case 3:
					key = 79;
					break;
				default:
					key = 67;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
