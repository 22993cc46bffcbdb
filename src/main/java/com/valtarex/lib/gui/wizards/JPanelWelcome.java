package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JPanelWelcome extends JPanel
		implements InterfaceWizardPanel {
	static ResourceManager resources = ResourceManager.getManager(decodeString(""));
	GridBagLayout layout = new GridBagLayout();
	JPanel leftPanel = new JPanel();
	JPanel rightPanel = new JPanel();
	JLabel iconLabel = new JLabel();
	JLabel footerLabel = new JLabel();
	JWrappingLabel descriptionLabel = new JWrappingLabel();
	JWrappingLabel titleLabel = new JWrappingLabel();
	GridBagLayout leftLayout = new GridBagLayout();
	GridBagLayout rightLayout = new GridBagLayout();
	JPanel bottomPanel = new JPanel();
	ImageIcon icon;
	private JDialogWizard wizard = null;

	public JPanelWelcome(JDialogWizard wizard, int id, int nextID, String title, String titleText,
			String descriptionText, ImageIcon icon) throws ExceptionConstructorFailed {
		this.wizard = wizard;
		this.id = id;
		this.nextId = nextID;
		this.title = title;

		try {
			jbInit();
		} catch (Exception ex) {
			Trace.logError(decodeString(""), decodeString(""));
			throw new ExceptionConstructorFailed();
		}

		if (icon != null) {
			this.icon = icon;
			iconLabel.setIcon(icon);
		}

		titleLabel.setText(titleText);
		descriptionLabel.setText(descriptionText);
		this.wizard.pack();
	}

	void jbInit() throws Exception {
		boolean flag = JDialogWizard.w;
		Color clrBackground = UIManager.getColor(decodeString(""));
		icon = new ImageIcon(
				(resourceClass == null ? (resourceClass = classForName(decodeString(""))) : resourceClass).getResource(
						decodeString("")));
		rightPanel.setLayout(rightLayout);
		leftPanel.setLayout(leftLayout);
		titleLabel.setText("");
		titleLabel.setLineWrap(true);
		titleLabel.setWrapStyleWord(true);
		titleLabel.setFont(new Font(decodeString(""), Font.PLAIN, 18));
		titleLabel.setEditable(false);
		descriptionLabel.setFont(new Font(decodeString(""), Font.PLAIN, 12));
		descriptionLabel.setEditable(false);
		descriptionLabel.setText("");
		descriptionLabel.setLineWrap(true);
		descriptionLabel.setWrapStyleWord(true);
		footerLabel.setText(resources.getString(decodeString("")));
		iconLabel.setIcon(icon);
		setBackground(clrBackground);
		setMinimumSize(new Dimension(499, 337));
		setLayout(layout);
		leftPanel.setBackground(clrBackground);
		rightPanel.setBackground(clrBackground);
		bottomPanel.setBackground(clrBackground);
		bottomPanel.setMinimumSize(new Dimension(0, 0));
		bottomPanel.setPreferredSize(new Dimension(0, 0));
		add(leftPanel,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		add(rightPanel,
				new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		leftPanel.add(iconLabel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		rightPanel.add(footerLabel,
				new GridBagConstraints(0, 3, 1, 1, 0.5, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 12, 12, 12), 0, 0));
		rightPanel.add(descriptionLabel,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(12, 12, 0, 12), 0, 0));
		rightPanel.add(titleLabel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(12, 12, 0, 12), 0, 0));
		add(bottomPanel,
				new GridBagConstraints(0, 2, 2, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		if (JDialogCentered.e) {
			JDialogWizard.w = ! flag;
		}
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
				Trace.logInfo(decodeString(""),
						decodeString(""));
				wizard.setWizardButtons(10);
				wizard.setDefaultButton(JDialogWizard.STYLE_NEXT);
			}
		});
	}

	public int onNext() {
		return nextId;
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
      chars[nLoop] ^= (new int[] { 0x61, 0x72, 0x29, 0x64, 0x23 })[(nLoop % 5)];
    }
    return new String(chars);
  }

  static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class resourceClass;
	private int id = -1;
	private int nextId = -1;
	private String title = "";

}
