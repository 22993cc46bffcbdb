package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Title: DefaultTableCellRendererIconName.java</p>
 *
 * <p>Description: A DefaultTableCellRenderer for Objects that contain an icon and a name. </p>
 */
public class DefaultTableCellRendererIconName extends DefaultTableCellRenderer
{

	public Component getTableCellRendererComponent(JTable table, Object value
		,boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus
			,row, column);
		setText("");
		setIcon(null);
		if(!NameValue.c && value == null)
			return this;
		if(NameValue.c || value instanceof TableCellIconName)
		{
			TableCellIconName name = (TableCellIconName)value;
			setText(name.getName());
			try
			{
				setIcon(new ImageIcon(getClass().getResource(name.getIcon())));
			}
			catch(Exception e)
			{Trace.logInfo(
				zkmToString(""),zkmToString(""));
			setIcon(null);}

		}
		if(hasFocus)
		{
			if(NameValue.c || table.getRowSelectionAllowed())
				setBorder(UIManager.getBorder(zkmToString("")));
			else
				setBorder(DefaultTableCellRenderer.noFocusBorder);
		}
		else
		{
			setBorder(DefaultTableCellRenderer.noFocusBorder);
		}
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
					key = 123;
					break;
				case 1:
					key = 59;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 13;
					break;
				default:
					key = 71;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
