package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JPanelWizardTemplate extends JPanel implements InterfaceWizardPanel {

	JButton button = new JButton();
	GridBagLayout layout = new GridBagLayout();

	public JPanelWizardTemplate(JDialogWizard wizard, int id, String title)
			throws ExceptionConstructorFailed {

		this.wizard = wizard;
		this.id = id;
		this.title = title;

		try {
			jbInit();
		} catch (Exception ex) {
			Trace.logError(decodeString(""),
					decodeString(""));
			throw new ExceptionConstructorFailed();
		}

		onInit();
	}

	void jbInit() throws Exception {
		button.setText(decodeString(""));
		this.setLayout(layout);
		this.add(button, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.NORTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 15));
	}

	public String getTitle() {
		return title;
	}

	public int getID() {
		return id;
	}

	public void onInit() {
	}

	public void onSetActive() {

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				wizard.setWizardButtons(JDialogWizard.STYLE_BACK | JDialogWizard.STYLE_NEXT);

			}
		});

	}

	public int onNext() {
		return 3;
	}

	public int onBack() {

		return wizard.getPreviousPageID();
	}

	public boolean onFinish() {
		return true;
	}

	public void onDestroy() {
	}

	private static String decodeString(String p_String)
	{
		char[] chars = p_String.toCharArray();
		int len = chars.length;
		for (int nLoop = 0; nLoop < len; nLoop++)
		{
			chars[nLoop] ^= (new int[] { 0x77, 0x57, 0x46, 0x56, 0x0D })[(nLoop % 5)];
		}
		return new String(chars);
	}

	private JDialogWizard wizard = null;
	private int id = -1;
	private String title = "";
}
