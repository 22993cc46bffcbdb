package com.valtarex.lib.gui.renderers;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * <P>Description: Generic cell renderer for list component that display item as an icon and text.</P>
 */
public class ListCellRendererIconName extends JLabel implements ListCellRenderer
{
	protected static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);
	public ListCellRendererIconName()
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
		if(!NameValue.c && !(value instanceof IconNameValue))
		{
			setText(zkmToString(""));
		}
		else
		{
			IconNameValue nv = (IconNameValue)value;
			setText(nv.getName());
			try
			{
				setIcon(new ImageIcon(getClass().getResource(nv.getIcon())));
			}
			catch(Exception e)
			{ setIcon(null);
			}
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
		setBorder(cellHasFocus ? UIManager.getBorder(
			zkmToString("")) : emptyBorder);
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
					key = 62;
					break;
				case 1:
					key = 13;
					break;
				case 2:
					key = 120;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 20;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}

}
