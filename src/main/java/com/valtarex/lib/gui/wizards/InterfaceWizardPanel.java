package com.valtarex.lib.gui.wizards;

/**
 * A page of a JDialogWizard; the page must be a JPanel.
 */
public interface InterfaceWizardPanel {
	public int getID();

	public String getTitle();

	public void onInit();

	public void onSetActive();

	public int onNext();

	public int onBack();

	public boolean onFinish();

	public void onDestroy();
}
