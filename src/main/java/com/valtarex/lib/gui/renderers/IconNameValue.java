package com.valtarex.lib.gui.renderers;

/**
 * A name and value shown with the icon found at a resource path.
 */
public class IconNameValue extends NameValue
{

	private String icon;

	public IconNameValue(String name, Object value, String icon)
	{
		super(name, value);
		this.icon = icon;
	}

	public String getIcon()
	{
		return icon;
	}
}
