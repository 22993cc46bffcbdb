package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.dialogs.JDialogCentered;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * <p>Description: List cell renderer that draws a check box in the cell showing the selected state
 * of the cell's corresponding CheckableItem.  </p>
 */
public class ListCellRendererCheckBox extends JCheckBox implements ListCellRenderer
{


	protected static final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);

	public ListCellRendererCheckBox()
	{
		super();
		setOpaque(true);
		setBorder(emptyBorder);
		setBorderPaintedFlat(true);

		setHorizontalAlignment(SwingConstants.LEFT);
		setVerticalAlignment(SwingConstants.CENTER);

	}


	/**
	 * {@inheritDoc}.
	 */
	public Component getListCellRendererComponent(JList list, Object value
		,int index, boolean isSelected, boolean cellHasFocus)
	{
		this.setComponentOrientation(list.getComponentOrientation());
		setIcon(null);
		setBorder(isSelected ? UIManager.getBorder(
			zkmToString("")) : emptyBorder);
		setBorder(cellHasFocus ? UIManager.getBorder(
			zkmToString("")) : getBorder());
		setEnabled(list.isEnabled());
		if(!NameValue.c && value == null)
			Trace.logInfo(
				zkmToString(""),zkmToString(""));
		else
			if(value instanceof CheckableItem)
			{
				setSelected(((CheckableItem)value).isSelected());
				if(NameValue.c)
				{
					JDialogCentered.e = !JDialogCentered.e;
					Trace.logInfo(
						zkmToString(""),zkmToString(""));
				}
			}
			else
				Trace.logInfo(
					zkmToString(""),zkmToString("")
					);
		setFont(list.getFont());
		setText(value == null ? "" : value.toString());
		if(!NameValue.c)
		{
			if(isSelected)
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
				return this;
			}
			else
			{
				setBackground(list.getBackground());
			}
		}
		setForeground(list.getForeground());
		return this;
	}


	public void validate()
	{
		return;
	}


	public void revalidate()
	{
		return;
	}


	public void repaint(long tm, int x, int y, int width, int height)
	{
		return;
	}


	public void repaint(Rectangle r)
	{
		return;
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
					key = 89;
					break;
				case 1:
					key = 108;
					break;
				case 2:
					key = 45;
					break;
				case 3:
					key = 70;
					break;
				default:
					key = 31;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}

}
