package com.valtarex.lib.gui.propsheet;

import javax.swing.ImageIcon;

/**
 * A page of a JDialogPropertySheet; the page must be a JPanel.
 */
public interface InterfacePropertySheetPanel
{
	public boolean onInit();

	public boolean onApply();

	public void onHelp();

	public boolean onOk();

	public void onSetActive();

	public boolean isPageValid();

	public void onDestroy();

	public String getTitle();

	public String getTooltip();

	public ImageIcon getIcon();
}
