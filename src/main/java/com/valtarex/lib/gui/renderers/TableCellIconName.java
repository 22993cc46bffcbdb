package com.valtarex.lib.gui.renderers;

import com.valtarex.lib.debug.Trace;

/**
 * This is a simple class that can be used by any table to indicate when an Object should be displayed
 * in a cell as an icon and text.
 *
 * <p>Description: This class is a table cell object that display a icon and corresponding name.</p>
 */
public class TableCellIconName implements Comparable
{


	/**
	* Name.
	*/
	private String name = "";
	/**
	* Icon image name.
	*/
	private String icon = "";

	/**
	 * Default constructor.
	 */
	public TableCellIconName()
	{
		super();
	}

	/**
	 * Constructor.
	 * @param name
	 * @param icon
	 */
	public TableCellIconName(String name, String icon)
	{
		this.name = name;
		this.icon = icon;
	}

	/**
	 * Get name.
	 * @return String
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Get icon image name.
	 * @return String
	 */
	public String getIcon()
	{
		return icon;
	}


	/**
	 * Set name.
	 * @param name String
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Set icon image name.
	 * @param icon String
	 */
	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public String toString()
	{
		return getName() + getIcon();
	}

	public int compareTo(Object obj)
	{
        if(NameValue.c)
			;
        else
			if(!(obj instanceof TableCellIconName))
			{
				String msg = zkmToString("");
				Trace.logError(zkmToString(""), msg);
				return 0;
			}
        if(obj == this)
			return 0;
		return this.toString().compareTo(obj.toString());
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
					key = 5;
					break;
				case 1:
					key = 10;
					break;
				case 2:
					key = 100;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 52;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
