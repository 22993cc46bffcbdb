package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Color;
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
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JPanelCompletion extends JPanel implements InterfaceWizardPanel {
    static ResourceManager resourceManager = ResourceManager.getManager(decodeString(""));
    ImageIcon icon;
    GridBagLayout mainLayout = new GridBagLayout();
    JPanel iconPanel = new JPanel();
    JPanel textPanel = new JPanel();
    JLabel iconLabel = new JLabel();
    JWrappingLabel footerLabel = new JWrappingLabel();
    JWrappingLabel sideLabel = new JWrappingLabel();
    JWrappingLabel titleLabel = new JWrappingLabel();
    GridBagLayout iconPanelLayout = new GridBagLayout();
    GridBagLayout textPanelLayout = new GridBagLayout();
    JPanel bottomPanel = new JPanel();
    JScrollPane contentScrollPane = new JScrollPane();
    JLabel secondaryIconLabel = new JLabel();
    ImageIcon secondaryIcon;
    protected JDialogWizard wizard = null;
    protected int id = -1;
    protected String title = "";
    // cached class used to look up the icon resources
    static Class resourceClass;

    public JPanelCompletion(JDialogWizard wizard, int id, String title, ImageIcon icon) throws ExceptionConstructorFailed {
        this.wizard = wizard;
        this.id = id;
        this.title = title;

        try {
            jbInit();
        } catch (Exception e) {
            Trace.logError(decodeString(""), decodeString(""));
            throw new ExceptionConstructorFailed();
        }

        if (icon != null) {
            this.icon = icon;
            iconLabel.setIcon(icon);
        }

        titleLabel.setText((String) wizard.getValue(decodeString("")));
        sideLabel.setText((String) wizard.getValue(decodeString("")));
        footerLabel.setText((String) wizard.getValue(decodeString("")));
    }

    void jbInit() throws Exception {
        Color background = UIManager.getColor(decodeString(""));
        icon = new ImageIcon((resourceClass == null ? (resourceClass = loadClass(decodeString(""))) : resourceClass).getResource(
                decodeString("")));
        secondaryIcon = new ImageIcon((resourceClass == null ? (resourceClass = loadClass(decodeString(""))) : resourceClass)
                .getResource(decodeString("")));
        textPanel.setLayout(textPanelLayout);
        iconPanel.setLayout(iconPanelLayout);

        titleLabel.setFont(new Font(decodeString(""), Font.PLAIN, 18));
        footerLabel.setText("");
        iconLabel.setIcon(icon);
        setBackground(background);
        setMinimumSize(new Dimension(499, 337));
        setLayout(mainLayout);
        iconPanel.setBackground(background);
        textPanel.setBackground(background);
        bottomPanel.setBackground(background);
        bottomPanel.setMinimumSize(new Dimension(0, 0));
        bottomPanel.setPreferredSize(new Dimension(0, 0));
        contentScrollPane.getViewport().setBackground(background);
        contentScrollPane.setPreferredSize(new Dimension(72, 12));
        secondaryIconLabel.setIcon(secondaryIcon);

        iconPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        textPanel.add(titleLabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0, 12), 0, 0));
        textPanel.add(secondaryIconLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(12, 12, 0, 0), 0, 0));
        textPanel.add(contentScrollPane, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(12, 12, 12, 12), 0, 60));
        textPanel.add(footerLabel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 12, 12, 12), 0, 0));
        textPanel.add(sideLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(12, 12, 0, 12), 0, 0));
        this.add(iconPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(textPanel, new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        this.add(bottomPanel, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }

    public String getTitle() {
        return title;
    }

    public int getID() {
        return id;
    }

    public void onInit() {
        // do nothing
    }

    public void onSetActive() {
        // refresh the page contents on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Trace.logInfo(decodeString(""), decodeString(""));
                Integer i = (Integer) wizard.getValue(decodeString(""));
                if (i == null) {
                    wizard.setWizardButtons(12);
                    wizard.setDefaultButton(4);
                } else {
                    wizard.setWizardButtons(i.intValue());
                    wizard.setDefaultButton(i.intValue());
                }

                // check to see if we need a secondary icon
                Boolean b = (Boolean) wizard.getValue(decodeString(""));
                if (b != null && b.booleanValue()) {
                    secondaryIconLabel.setVisible(true);
                } else {
                    secondaryIconLabel.setVisible(false);
                }
                Component c = (Component) wizard.getValue(decodeString(""));
                if (c == null) {
                    contentScrollPane.setBorder(BorderFactory.createEmptyBorder());
                    contentScrollPane.setViewportView(new JLabel(" "));
                } else {
                    contentScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
                    contentScrollPane.setViewportView(c);
                }
                // reset all text
                titleLabel.setText((String) wizard.getValue(decodeString("")));
                sideLabel.setText((String) wizard.getValue(decodeString("")));
                footerLabel.setText((String) wizard.getValue(decodeString("")));
            }
        });
    }

    public int onNext() {
        return -1;
    }

    public int onBack() {
        return wizard.getPreviousPageID();
    }

    public boolean onFinish() {
        return true;
    }

    public void onDestroy() {
        // do nothing
    }

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     *
     * @param classname String
     * @return Class
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

    /**
     * Decodes a string encoded with a repeating five-value XOR key.
     *
     * @param value String
     * @return String
     */
    private static String decodeString(String value) {
        char[] c = value.toCharArray();
        for (int i = 0, stringLen = c.length; i < stringLen; i++) {
            int charToXor = 0;
            switch (i % 5) {
                case 0:
                    charToXor = 19;
                    break;
                case 1:
                    charToXor = 52;
                    break;
                case 2:
                    charToXor = 40;
                    break;
                case 3:
                    charToXor = 105;
                    break;
                case 4:
                    charToXor = 66;
                    break;

            }
            c[i] = (char) (c[i] ^ charToXor);
        }
        return new String(c);
    }
}
