package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionAlreadyExists;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class JPanelInterior extends JPanel
		implements InterfaceWizardPanel {
	JLabel iconLabel = new JLabel();
	JWrappingLabel descriptionLabel = new JWrappingLabel();
	GridBagLayout headerLayout = new GridBagLayout();
	JLabel titleLabel = new JLabel();
	JPanel separator = new JPanel();
	JPanel headerPanel = new JPanel();
	JPanel cardPanel = new JPanel();
	CardLayout cardLayout = new CardLayout();
	ImageIcon icon;
	GridBagLayout mainLayout = new GridBagLayout();

	public JPanelInterior() throws ExceptionConstructorFailed {
		try {
			jbInit();
		} catch (Exception ex) {
			Trace.logError(decodeString(""), decodeString(""));
			throw new ExceptionConstructorFailed();
		}
	}

	void jbInit() throws Exception {
		icon = new ImageIcon((resourceClass == null
				? (resourceClass = classForName(decodeString(""))) : resourceClass).
				getResource(decodeString("")));
		headerPanel.setBackground(UIManager.getColor(decodeString("")));
		headerPanel.setMinimumSize(new Dimension(499, 58));
		headerPanel.setLayout(headerLayout);
		separator.setMinimumSize(new Dimension(14, 2));
		separator.setPreferredSize(new Dimension(14, 2));
		separator.setBorder(BorderFactory.createEtchedBorder());
		titleLabel.setText(decodeString(""));
		titleLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
		descriptionLabel.setText(decodeString(""));
		iconLabel.setMinimumSize(new Dimension(49, 49));
		iconLabel.setIcon(icon);
		cardPanel.setLayout(cardLayout);
		setLayout(mainLayout);
		headerPanel.add(titleLabel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(12, 12, 0, 12), 0, 0));
		headerPanel.add(descriptionLabel,
				new GridBagConstraints(0, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
						new Insets(2, 24, 12, 12), 0, 0));
		headerPanel.add(iconLabel,
				new GridBagConstraints(1, 0, 1, 2, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(12, 12, 12, 12), 0, 0));
		add(cardPanel,
				new GridBagConstraints(0, 2, 1, 1, 0.5, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(12, 12, 11, 11), 0, 0));
		add(separator,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
		add(headerPanel,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));
	}

	public void setComponentPanel(String title, String description, ImageIcon icon,
			InterfaceWizardPanel panel) throws ExceptionAlreadyExists {
		// Only one embedded wizard panel is allowed.
		if (cardPanel.getComponents().length > 0) {
			throw new ExceptionAlreadyExists();
		}

		JPanel p = (JPanel) panel;
		int id = panel.getID();

		cardPanel.add(Integer.toString(id), p);

		titleLabel.setText(title);

		if (! JDialogWizard.w) {
			descriptionLabel.setText(description);

			if (icon == null) {
				return;
			}
		}

		this.icon = icon;
		iconLabel.setIcon(icon);
	}

	public String getTitle() {
		Component[] comps = cardPanel.getComponents();

		if (! JDialogWizard.w) {
			if (comps.length <= 0) {
				return "";
			}
		}

		return ((InterfaceWizardPanel) comps[0]).getTitle();
	}

	public int getID() {
		Component[] comps = cardPanel.getComponents();
		int id = comps.length;

		if (! JDialogWizard.w) {
			if (id > 0) {
				InterfaceWizardPanel jp = (InterfaceWizardPanel) comps[0];

				id = jp.getID();
			} else {
				id = -1;
			}
		}

		return id;
	}

	public void onInit() {
		Component[] comps = cardPanel.getComponents();

		if (! JDialogWizard.w) {
			if (comps.length <= 0) {
				return;
			}
		}

		((InterfaceWizardPanel) comps[0]).onInit();
	}

	public void onSetActive() {
		Component[] comps = cardPanel.getComponents();

		if (! JDialogWizard.w) {
			if (comps.length <= 0) {
				return;
			}
		}

		((InterfaceWizardPanel) comps[0]).onSetActive();
	}

	public int onNext() {
		Component[] comps = cardPanel.getComponents();
		int id = comps.length;

		if (! JDialogWizard.w) {
			if (id > 0) {
				InterfaceWizardPanel jp = (InterfaceWizardPanel) comps[0];

				id = jp.onNext();
			} else {
				id = -1;
			}
		}

		return id;
	}

	public int onBack() {
		Component[] comps = cardPanel.getComponents();
		int id = comps.length;

		if (! JDialogWizard.w) {
			if (id > 0) {
				InterfaceWizardPanel jp = (InterfaceWizardPanel) comps[0];

				id = jp.onBack();
			} else {
				id = -1;
			}
		}

		return id;
	}

	public boolean onFinish() {
		Component[] comps = cardPanel.getComponents();
		int id = comps.length;

		if (! JDialogWizard.w) {
			if (id > 0) {
				InterfaceWizardPanel jp = (InterfaceWizardPanel) comps[0];

				id = jp.onFinish() ? 1 : 0;
			} else {
				id = 1;
			}
		}

		return (id & 1) != 0;
	}

	public void onDestroy() {
		Component[] comps = cardPanel.getComponents();

		if (! JDialogWizard.w) {
			if (comps.length <= 0) {
				return;
			}
		}

		((InterfaceWizardPanel) comps[0]).onDestroy();
	}

	public Dimension getPreferredSize() {
		boolean flag = JDialogWizard.w;
		Dimension pref = super.getPreferredSize();

		// Enforce a minimum preferred size of 499 x 311.
		if (! flag) {
			if (pref.width < 499) {
				pref.width = 499;
			}
			if (pref.height < 311) {
				pref.height = 311;
			}
		}

		if (flag) {
			if (pref.width < 499) {
				pref.height = 311;
			}
		}

		return pref;
	}

	private static String decodeString(String p_String)
  {
    char[] chars = p_String.toCharArray();
    int len = chars.length;
    for (int nLoop = 0; nLoop < len; nLoop++)
    {
      chars[nLoop] ^= (new int[] { 0x77, 0x0B, 0x6C, 0x4B, 0x0B })[(nLoop % 5)];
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
}
