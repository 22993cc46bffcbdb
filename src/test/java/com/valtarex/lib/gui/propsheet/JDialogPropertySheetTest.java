/*
 * Opens a JDialogPropertySheet with two instrumented pages and checks which page callbacks run,
 * and in what order, for Apply, OK, an invalid page, tab changes, Help, Cancel and Escape on the
 * glass pane. Each Page appends the callback's name to its calls string and can be marked invalid
 * through its valid flag. The sheet reacts on the event thread, so the tests click through
 * invokeAndWait and poll with waitFor before reading the strings.
 */
package com.valtarex.lib.gui.propsheet;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JDialogPropertySheetTest
{
    /**
     * Apply and OK still run the template's own code through super after the name is recorded; the
     * other callbacks only record their name.
     */
    static class Page extends JPanelPropertySheetPageTemplate
    {
        String calls = "";
        boolean valid = true;

        Page(JDialogPropertySheet sheet) throws Exception
        {
            super(sheet);
        }

        public boolean onApply() { calls += "apply "; return super.onApply(); }
        public boolean onOk() { calls += "ok "; return super.onOk(); }
        public void onSetActive() { calls += "active "; }
        public void onHelp() { calls += "help "; }
        public boolean isPageValid() { return valid; }
        public void onDestroy() { calls += "destroy"; }
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds. An empty invokeAndWait then
     * lets queued events finish before the final check, and a condition that is still false fails
     * the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws Exception
    {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(condition.getAsBoolean());
    }

    private JDialogPropertySheet sheet;
    private Page first;
    private Page second;

    @BeforeEach
    void openSheetWithTwoPages() throws Exception
    {
        // The sheet and its pages are built on the test thread and shown with invokeLater, so this
        // method does not wait inside setVisible, which blocks for a modal dialog.
        sheet = new JDialogPropertySheet(new JFrame(), "Sheet");
        first = new Page(sheet);
        second = new Page(sheet);
        sheet.addPage(first);
        sheet.addPage(second);
        // onInit must report success before the sheet is shown.
        assertTrue(sheet.onInit());
        sheet.setSize(400, 300);
        SwingUtilities.invokeLater(() -> sheet.setVisible(true));
        waitFor(sheet::isShowing);
    }

    @Test
    void okAppliesEveryPageAndClosesTheSheet() throws Exception
    {

        // The Apply handler is called directly with a null event, and the second page's string is
        // polled as the sign that both pages were applied.
        sheet.jButtonApply_actionPerformed(null);
        waitFor(() -> second.calls.equals("apply "));
        assertEquals("apply ", first.calls);

        SwingUtilities.invokeAndWait(sheet.okButton::doClick);
        waitFor(() -> !sheet.isShowing());
        // OK adds only ok and then destroy after the earlier apply, so onOk does not go back
        // through the page's onApply.
        assertEquals("apply ok destroy", first.calls);
        assertEquals("apply ok destroy", second.calls);
    }

    @Test
    void anInvalidPageHoldsTheSheetOnIt() throws Exception
    {

        second.valid = false;
        // With the second page invalid, OK switches to that page and activates it, and neither
        // page is applied.
        SwingUtilities.invokeAndWait(sheet.okButton::doClick);
        waitFor(() -> sheet.tabbedPane.getSelectedIndex() == 1);
        assertTrue(sheet.isShowing());
        assertEquals("", first.calls);
        assertEquals("active ", second.calls, "no page is applied");

        SwingUtilities.invokeAndWait(() -> sheet.tabbedPane.setSelectedIndex(0));
        // Leaving an invalid page is refused and the selection returns to index 1. Once the page
        // is valid, the same change holds and activates the first page.
        waitFor(() -> sheet.tabbedPane.getSelectedIndex() == 1);
        second.valid = true;
        SwingUtilities.invokeAndWait(() -> sheet.tabbedPane.setSelectedIndex(0));
        waitFor(() -> first.calls.equals("active "));

        // Help goes only to the selected page.
        SwingUtilities.invokeAndWait(sheet.helpButton::doClick);
        waitFor(() -> first.calls.equals("active help "));
        SwingUtilities.invokeAndWait(sheet.cancelButton::doClick);
        waitFor(() -> !sheet.isShowing());
        // Cancel destroys the pages without applying them; the first page's string is not compared
        // here because it also holds active and help.
        assertEquals("active destroy", second.calls, "cancel applies nothing");
    }

    @Test
    void escapeOnTheBusyGlassPaneClosesTheSheet() throws Exception
    {
        // Escape is sent straight to the glass pane's key listeners, as when the busy glass pane
        // holds focus, and it must close the sheet and destroy both pages without applying them.
        Component glassPane = sheet.getGlassPane();
        KeyEvent escape = new KeyEvent(glassPane, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        SwingUtilities.invokeAndWait(() -> {
            for (KeyListener listener : glassPane.getKeyListeners())
                listener.keyPressed(escape);
        });
        waitFor(() -> !sheet.isShowing());
        assertEquals("destroy", first.calls);
        assertEquals("destroy", second.calls);
    }
}
