package com.valtarex.lib.gui.propsheet;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.exceptions.ExceptionInvalidArgument;
import com.valtarex.lib.gui.components.ButtonPanel;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JDialogPropertySheet extends JDialogCentered {
    public static boolean t;
    static ResourceManager resourceManager =
        ResourceManager.getManager(zkmToString(""));

    // Components
    JPanel tabPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JTabbedPane tabbedPane = new JTabbedPane();
    JButton okButton = new JButton();
    GridBagLayout buttonLayout = new GridBagLayout();
    JButton applyButton = new JButton();
    JButton cancelButton = new JButton();
    JButton helpButton = new JButton();
    GridBagLayout contentLayout = new GridBagLayout();
    GridBagLayout tabPanelLayout = new GridBagLayout();

    private int currentPage = 0;
    private Hashtable values = new Hashtable();
    private boolean busy = false;

    /*
     * Constructor
     */
    public JDialogPropertySheet(Frame frame, String title) throws ExceptionConstructorFailed {

        super(frame, title, true);

        try {
            jbInit();
        } catch (Exception e) {
            Trace.logError(zkmToString(""), zkmToString(""));
            dispose();
            throw new ExceptionConstructorFailed();
        }

        putValue(zkmToString(""), frame);
        getRootPane().setDefaultButton(okButton);
        // Equalize buttons
        ButtonPanel.equalize(buttonPanel);

        // This code makes the entire dialog wait
        getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        getGlassPane().addMouseListener(new MouseAdapter() {
        });
        // Disable all keys except the escape and tab button(s) (to tab between
        // cancel and ok)
        getGlassPane().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int keyCode = e.getKeyCode();

                // Ignore any key events that use modifiers
                if (e.isControlDown() || e.isAltDown() || e.isShiftDown())
                    return;

                // Allow the escape key to close the dialog
                if (keyCode == KeyEvent.VK_ESCAPE)
                    jButtonCancel_actionPerformed(null);
            }
        });
        getGlassPane().setFocusable(true);
    }

    /*------------------------------------------------------------------------*\
     *                                                                                                                                                                                                                                   * Design-Time Methods                                                                                                                                                                    *
     *                                                                                                                                                                                                                                   \*------------------------------------------------------------------------*/

    /*
     * Component initialization
     */
    void jbInit() throws Exception {
        // Build the content pane
        tabPanel.setLayout(tabPanelLayout);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setResizable(false);

        this.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            this_keyPressed(e);
        }
        });
        this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
            this_windowClosing(e);
        }
        });
        this.getContentPane().setLayout(contentLayout);
        buttonPanel.setLayout(buttonLayout);
        tabbedPane.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
            jTabbedPane_keyPressed(e);
        }
        });
        tabbedPane.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
            jTabbedPane_stateChanged(e);
        }
        });
        okButton.setText(resourceManager.getString(zkmToString("")));
        okButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            jButtonOK_actionPerformed(e);
        }
        });
        applyButton.setEnabled(false);
        applyButton.setRequestFocusEnabled(false);
        applyButton.setMnemonic(resourceManager.getString(zkmToString("")).charAt(0));
        applyButton.setText(resourceManager.getString(zkmToString("")));
        applyButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            jButtonApply_actionPerformed(e);
        }
        });
        cancelButton.setText(resourceManager.getString(zkmToString("")));
        cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            jButtonCancel_actionPerformed(e);
        }
        });
        helpButton.setRequestFocusEnabled(false);
        helpButton.setMnemonic(resourceManager.getString(zkmToString(""))
                .charAt(0));
        helpButton.setText(resourceManager.getString(zkmToString("")));
        helpButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            jButtonHelp_actionPerformed(e);
        }
        });
        getContentPane().add(tabPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().add(buttonPanel,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
                        GridBagConstraints.BOTH, new Insets(6, 0, 0, 0), 0, 0));
        tabPanel.add(tabbedPane,
                new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(6, 6, 3, 6), 0, 0));
        buttonPanel.add(okButton,
                new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(3, 12, 11, 6), 0, 0));
        buttonPanel.add(applyButton,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(3, 0, 11, 6), 0, 0));
        buttonPanel.add(cancelButton,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(3, 0, 11, 6), 0, 0));
        buttonPanel.add(helpButton,
                new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE, new Insets(3, 0, 11, 6), 0, 0));
    }

    /*------------------------------------------------------------------------*\
     *                                                                                                                                                                                                                                   * Public Methods                                                                                                                                                                        *
     *                                                                                                                                                                                                                                   \*------------------------------------------------------------------------*/

    /*
     * Add a new page to the property sheet
     */
    public void addPage(InterfacePropertySheetPanel panel) throws ExceptionInvalidArgument {
        if (panel == null || !(panel instanceof JPanel)) {
            Trace.logError(zkmToString(""), zkmToString(""));
            throw new ExceptionInvalidArgument();
        }

        tabbedPane.addTab(panel.getTitle(), panel.getIcon(), (JPanel) panel,
                panel.getTooltip());
    }

    /*
     * Call the onInit() method
     */
    public boolean onInit() {
        // Validate the number of components in the tabbed pane
        if (tabbedPane.getComponentCount() == 0) {
            Trace.logError(zkmToString(""), zkmToString(""));
            return false;
        }

        // Initialize
        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);

            if (!target.onInit())
                return false;
        }

        return true;
    }

    /*------------------------------------------------------------------------*\
     *                                                                                                                                                                                                                                   * Private Methods                                                                                                                                                                        *
     *                                                                                                                                                                                                                                   \*------------------------------------------------------------------------*/

    /*
     * Handle the OK button
     */
    private void handleOkButton() {
        // Check if we have any components in the tabbed pane
        if (tabbedPane.getComponentCount() == 0) {
            Trace.logError(zkmToString(""), zkmToString(""));
            return;
        }

        // Change the cursor to busy and disable the cancel button
        showBusyCursor();
        disableButtons();

        // See if the current page is valid and call onOk()
        InterfacePropertySheetPanel current =
            (InterfacePropertySheetPanel) tabbedPane.getSelectedComponent();

        if (!current.isPageValid()) {
            showNormalCursor();
            enableButtons();
            return;
        }

        int selectedIndex = tabbedPane.getSelectedIndex();

        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);

            if ((i != selectedIndex) && !target.isPageValid()) {
                showNormalCursor();
                enableButtons();
                // Set the tab with the invalid field to be visible
                tabbedPane.setSelectedIndex(i);
                return;
            }
        }

        if (current.onOk() == false) {
            onDestroy();
            return;
        }

        // Call the onOk() method on the remaining pages.  If one returns false
        // the sheet is destroyed right away.
        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);

            // If we have done the current page skip it.
            if (i == selectedIndex)
                continue;

            if (target.onOk() == false) {
                onDestroy();
                return;
            }
        }

        // All pages have been handled, destroy the sheet
        onDestroy();
    }

    /*
     * Handle the Apply button
     */
    private void handleApplyButton() {
        // Check if we have any components in the tabbed pane
        if (tabbedPane.getComponentCount() == 0) {
            Trace.logError(zkmToString(""), zkmToString(""));
            return;
        }

        // Change the cursor to busy and disable the cancel button
        showBusyCursor();
        disableButtons();

        // See if the current page is valid and call onApply()
        InterfacePropertySheetPanel current =
            (InterfacePropertySheetPanel) tabbedPane.getSelectedComponent();
        if (!current.isPageValid()) {
            showNormalCursor();
            enableButtons();
            return;
        }

        int selectedIndex = tabbedPane.getSelectedIndex();

        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);

            if ((i != selectedIndex) && !target.isPageValid()) {
                showNormalCursor();
                enableButtons();
                // Set the tab with the invalid field to be visible
                tabbedPane.setSelectedIndex(i);
                return;
            }
        }

        if (current.onApply() == false) {
            showNormalCursor();
            enableButtons();
            return;
        }

        // Call the onApply() method on the remaining pages.  If one returns
        // false then show that page and return with Apply still enabled.
        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);

            // If we have done the current page skip it.
            if (i == selectedIndex)
                continue;

            if (target.onApply() == false) {
                showNormalCursor();
                enableButtons();
                // Set the tab with the invalid field to be visible
                tabbedPane.setSelectedIndex(i);
                return;
            }
        }

        // Re-enable the disabled buttons and set the cursor to normal
        showNormalCursor();
        enableButtons();
        setApplyButtonEnabled(false);
    }

    /*
     * Destroy the property sheet
     */
    private void onDestroy() {
        // Check if we have any components in the tabbed pane
        if (tabbedPane.getComponentCount() == 0) {
            Trace.logError(zkmToString(""), zkmToString(""));
            return;
        }

        // Change the cursor to busy and disable the cancel button
        showBusyCursor();
        disableButtons();

        for (int i = 0; i < tabbedPane.getComponentCount(); i++) {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(i);
            target.onDestroy();
        }

        this.setVisible(false);
        this.dispose();
    }

    /*
     * Show the busy cursor
     */
    private void showBusyCursor() {
        try {
            // Generate the busy signal
            SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Cursor busyCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                setCursor(busyCursor);
                repaint();
            }
            });
        } catch (Exception e) {
            Trace.logError(zkmToString(""),
                    zkmToString("") + e.getMessage());
        }
    }

    /*
     * Show the normal cursor
     */
    private void showNormalCursor() {
        try {
            // Turn off the busy cursor
            SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Cursor normalCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
                setCursor(normalCursor);
            }
            });
        } catch (Exception e) {
            Trace.logError(zkmToString(""),
                    zkmToString("") + e.getMessage());
        }
    }

    /*
     * Disable the dialog box buttons
     */
    private void disableButtons() {
        // Disable the cancel button, but maintain the focus to the OK button.
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                cancelButton.setEnabled(false);

                if (!okButton.hasFocus())
                    okButton.requestFocus();
            }
            });
        } catch (Exception e) {
            Trace.logError(zkmToString(""),
                    zkmToString("") + e.getMessage());
        }
    }

    /*
     * Enable the dialog box buttons
     */
    private void enableButtons() {
        // Enable the cancel button, but maintain the focus to the OK button.
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                cancelButton.setEnabled(true);

                if (!okButton.hasFocus())
                    okButton.requestFocus();
            }
            });
        } catch (Exception e) {
            Trace.logError(zkmToString(""),
                    zkmToString("") + e.getMessage());
        }
    }

    /*
     * Put a value in the hashtable
     */
    public Object putValue(Object key, Object value) {
        return values.put(key, value);
    }

    /*
     * Get a value from the hashtable
     */
    public Object getValue(Object key) {
        return values.get(key);
    }

    /*------------------------------------------------------------------------*\
     *                                                                                                                                                                                                                                   * Event Handlers                                                                                                                                                                        *
     *                                                                                                                                                                                                                                   \*------------------------------------------------------------------------*/

    /*
     * Handle a tab changing
     */
    void jTabbedPane_stateChanged(ChangeEvent e) {
        // Determine if the current tab is the same tab as the tab
        // they are trying to switch to
        if (tabbedPane.getSelectedIndex() == currentPage)
            return;

        // The tab has indeed changed, set the current page to the selected
        // index
        new Thread(new Runnable() {
        public void run() {
            InterfacePropertySheetPanel target =
                (InterfacePropertySheetPanel) tabbedPane.getComponentAt(currentPage);

            if (!target.isPageValid()) {
                // Disable the cancel button
                showBusyCursor();
                disableButtons();
                // Check the page again once the busy cursor shows
                boolean pageChanged = !target.isPageValid();
                // Enable the cancel button
                showNormalCursor();
                enableButtons();

                if (pageChanged) {
                    // Set the tab with the invalid field to be visible
                    tabbedPane.setSelectedIndex(currentPage);
                    return;
                }
            }

            target = (InterfacePropertySheetPanel) tabbedPane.getComponentAt(
                    tabbedPane.getSelectedIndex());
            target.onSetActive();
            currentPage = tabbedPane.getSelectedIndex();
        }
        }).start();
    }

    /*
     * Handle the OK button
     */
    void jButtonOK_actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
        public void run() {
            handleOkButton();
        }
        }).start();
    }

    /*
     * Handle the cancel button
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
        public void run() {
            onDestroy();
        }
        }).start();
    }

    /*
     * Handle the apply button
     */
    void jButtonApply_actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
        public void run() {
            handleApplyButton();
        }
        }).start();
    }

    void jButtonHelp_actionPerformed(ActionEvent e) {
        new Thread(new Runnable() {
        public void run() {
            ((InterfacePropertySheetPanel) tabbedPane.getSelectedComponent()).onHelp();
        }
        }).start();
    }

    void this_windowClosing(WindowEvent e) {
        new Thread(new Runnable() {
        public void run() {
            onDestroy();
        }
        }).start();
    }

    void this_keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();

        // Ignore any key events that use modifiers
        if (e.isControlDown() || e.isAltDown() || e.isShiftDown())
            return;

        // Allow the escape key to close the dialog
        if (keyCode == KeyEvent.VK_ESCAPE) {
            new Thread(new Runnable() {
            public void run() {
                onDestroy();
            }
            }).start();
        }
    }

    void jTabbedPane_keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();

        // Ignore any key events that use modifiers
        if (e.isControlDown() || e.isAltDown() || e.isShiftDown())
            return;

        // Allow the escape key to close the dialog
        if (keyCode == KeyEvent.VK_ESCAPE) {
            new Thread(new Runnable() {
            public void run() {
                onDestroy();
            }
            }).start();
        }
    }

    /*
     * Enable/Disable the apply button
     */
    public void setApplyButtonEnabled(final boolean enable) {
        SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            applyButton.setEnabled(enable);
        }
        });
    }

    /*
     * Handle when an exterior component sets the value of the cursor
     */
    public void setCursor(Cursor cursor) {
        // The wait cursor locks the property sheet
        if (cursor.equals(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR))) {
            disablePropertySheet();
            super.setCursor(cursor);
            return;
            // The default cursor unlocks the property sheet
        } else if (cursor.equals(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR))) {
            enablePropertySheet();
        }

        super.setCursor(cursor);
    }

    /*
     * Disable the property sheet
     */
    private void disablePropertySheet() {
        final Component glassPane = this.getGlassPane();

        // Place the following on the Swing thread
        SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            glassPane.setVisible(true);
            glassPane.requestFocus();
        }
        });
    }

    /*
     * Enable the property sheet
     */
    private void enablePropertySheet() {
        final Component glassPane = this.getGlassPane();

        // Place the following on the Swing thread
        SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            glassPane.setVisible(false);

            if (!applyButton.isEnabled() && okButton.isEnabled())
                okButton.requestFocus();
        }
        });
    }

    /*
     * Decode an obfuscated string literal
     */
    private static String zkmToString(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 119;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
