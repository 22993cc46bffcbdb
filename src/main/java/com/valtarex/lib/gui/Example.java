/*
 * Builds one frame on the Swing event thread, with the address field on top, the table in a scroll
 * pane in the middle and four buttons below. The listeners read the table and the address field at
 * the moment a button is pressed. Each listener catches every exception. Three of them show the
 * exception in a message box, while the Message listener just returns.
 */
package com.valtarex.lib.gui;

import com.valtarex.lib.gui.components.JTableValtarex;
import com.valtarex.lib.gui.components.JTextFieldIPAddress;
import com.valtarex.lib.gui.dialogs.JOptionPaneFixedSize;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.gui.propsheet.JDialogPropertySheet;
import com.valtarex.lib.gui.propsheet.JPanelPropertySheetPageTemplate;
import com.valtarex.lib.gui.wizards.JDialogWizard;
import com.valtarex.lib.gui.wizards.JPanelWizardTemplate;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

// A short program joining the library's classes: a sortable table, an IP-address field
// and buttons that open the messages, the property sheet, the wizard and the browser
public class Example
{
    public static void main(String[] args)
    {
        // All components are created and shown on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Example");
            // The rows start unsorted as gamma, alpha, beta, so a header click visibly reorders
            // them.
            JTableValtarex table = new JTableValtarex(
                new Object[][] {{"gamma", 3}, {"alpha", 1}, {"beta", 2}},
                new Object[] {"Name", "Size"});
            table.setSortable(true);
            JTextFieldIPAddress address = new JTextFieldIPAddress();
            address.setText("192.168.1.20");

            JPanel buttons = new JPanel();
            add(buttons, "Message", e -> {
                try
                {
                    Message.show(frame, "Address " + address.getIpAddress().getLong());
                }
                catch (Exception ex)
                {
                    return;
                }
                JOptionPaneFixedSize.showMessageDialog(frame, "Rows sorted by column " + table.getLastClickedColumnNum());
            });
            add(buttons, "Properties", e -> {
                // Any exception while building the sheet is shown to the user instead of leaving
                // the listener.
                try
                {
                    JDialogPropertySheet sheet = new JDialogPropertySheet(frame, "Properties");
                    sheet.addPage(new JPanelPropertySheetPageTemplate(sheet));
                    sheet.setSize(400, 300);
                    sheet.setVisible(true);
                }
                catch (Exception ex)
                {
                    Message.show(frame, ex.toString());
                }
            });
            add(buttons, "Wizard", e -> {
                try
                {
                    JDialogWizard wizard = new JDialogWizard(frame);
                    wizard.addWelcomePage(1, 10, "Welcome", "Example wizard", "Press Next", null);
                    wizard.addInteriorPage("Options", "An interior page", null,
                        new JPanelWizardTemplate(wizard, 2, "Options"));
                    wizard.addCompletionPage(3, "Done", null);
                    // pack sizes the wizard to its pages before it is shown.
                    wizard.pack();
                    wizard.setVisible(true);
                }
                catch (Exception ex)
                {
                    Message.show(frame, ex.toString());
                }
            });
            add(buttons, "Browser", e -> {
                try
                {
                    LaunchBrowser.launchDefaultBrowser("https://example.com/");
                }
                catch (Exception ex)
                {
                    Message.show(frame, ex.toString());
                }
            });

            frame.getContentPane().add(address, BorderLayout.NORTH);
            frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
            frame.getContentPane().add(buttons, BorderLayout.SOUTH);
            // Closing the frame ends the whole program.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(500, 300);
            frame.setVisible(true);
        });
    }

    /**
     * Creates a button with the given label, attaches the listener and adds the button to the
     * panel.
     */
    private static void add(JPanel panel, String text, ActionListener action)
    {
        JButton button = new JButton(text);
        button.addActionListener(action);
        panel.add(button);
    }
}
