package com.valtarex.lib.gui.renderers;

/**
 * A name and value shown with a check box; the renderers check it when it is selected.
 */
public class CheckableItem extends NameValue
{

	private boolean selected;

	public CheckableItem(String name, Object value, boolean selected)
	{
		super(name, value);
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return selected;
	}
}
