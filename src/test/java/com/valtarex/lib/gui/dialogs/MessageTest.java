/*
 * Drives the message dialogs through a Dialogs helper. Its run method takes a call that blocks on
 * a modal dialog, an answer callback receives each dialog while it is open, and closed lists the
 * dialogs afterwards. The static helpers walk a dialog's component tree, so the callbacks can read
 * the shown text, type into a field and press a button chosen by its look-and-feel label. The
 * tests check the shown text, the returned values, the titles, that no dialog is resizable, which
 * frame owns a dialog opened over a panel, and that the password dialog accepts only two matching
 * entries.
 */
package com.valtarex.lib.gui.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import com.valtarex.lib.gui.Dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class MessageTest
{
    /**
     * Walks the tree depth first: a matching child is added before any matches inside it. The
     * container passed in is never added itself.
     */
    private static <T> List<T> find(Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component child : container.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(find((Container) child, type));
        }
        return found;
    }

    private static String texts(Dialog dialog)
    {
        // Labels come first, then text components, each followed by a newline; the tests only use
        // contains on the result, so this order does not affect them.
        String texts = "";
        for (JLabel label : find(dialog, JLabel.class))
            texts += label.getText() + "\n";
        for (JTextComponent text : find(dialog, JTextComponent.class))
            texts += text.getText() + "\n";
        return texts;
    }

    private static void press(Dialog dialog, String key)
    {
        // Buttons are matched against the look-and-feel's text for the key, such as
        // OptionPane.okButtonText, so the match holds under any locale; every matching button is
        // clicked, not only the first.
        for (AbstractButton button : find(dialog, AbstractButton.class))
            if (button.getText().equals(UIManager.getString(key)))
                button.doClick();
    }

    @Test
    void dialogsShowTheTextAndReturnWhatWasEntered() throws Throwable
    {
        Dialogs dialogs = new Dialogs();
        List<String> shown = new ArrayList<String>();
        // This answer only records what is shown and presses nothing.
        dialogs.answer = dialog -> shown.add(texts(dialog));
        dialogs.run(() -> { Message.show(null, "Saved to disk"); return null; });
        dialogs.run(() -> { Message.showReasonMessage(null, "Why", "The disk is full"); return null; });
        dialogs.answer = dialog -> {
            shown.add(texts(dialog));
            // The first text field found is taken to be the input dialog's entry field.
            find(dialog, JTextField.class).get(0).setText("typed name");
            press(dialog, "OptionPane.okButtonText");
        };
        // run hands back what the called dialog method returns, here the typed text after OK.
        assertEquals("typed name", dialogs.run(() -> JOptionPaneFixedSize.showInputDialog("Your name?")));
        dialogs.answer = dialog -> {
            shown.add(texts(dialog));
            press(dialog, "OptionPane.noButtonText");
        };
        // The cast unboxes run's result so that two ints are compared.
        assertEquals(JOptionPane.NO_OPTION,
            (int) dialogs.run(() -> JOptionPaneFixedSize.showConfirmDialog(null, "Overwrite?")));

        // The recorded texts and the closed dialogs are paired by index, so the four dialogs must
        // close in the same order they were opened.
        String[] texts = {"Saved to disk", "The disk is full", "Your name?", "Overwrite?"};
        assertEquals(texts.length, dialogs.closed.size());
        for (int i = 0; i < texts.length; i++)
        {
            assertTrue(shown.get(i).contains(texts[i]), texts[i]);
            assertFalse(dialogs.closed.get(i).isResizable());
        }
        // The second dialog came from showReasonMessage, whose first string becomes the window
        // title.
        assertEquals("Why", dialogs.closed.get(1).getTitle());
    }

    @Test
    void reasonMessagesOverAPanelOpenOnItsFrame() throws Throwable
    {
        // A panel inside a frame is passed as the parent, and both dialogs must end up owned by
        // that frame itself.
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        frame.getContentPane().add(panel);
        Dialogs dialogs = new Dialogs();
        dialogs.run(() -> { Message.showReasonMessage(panel, "Why", "The disk is full"); return null; });
        dialogs.answer = dialog -> press(dialog, "OptionPane.noButtonText");
        // The longer form also takes an option type, a message type and a trailing flag, and it
        // returns the option that was pressed.
        assertEquals(JOptionPane.NO_OPTION, (int) dialogs.run(() -> Message.showReasonMessage(panel, "Why",
            "Go on?", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, true)));
        assertEquals(2, dialogs.closed.size());
        for (Dialog dialog : dialogs.closed)
            assertSame(frame, dialog.getOwner());
        frame.dispose();
    }

    @Test
    void passwordDialogKeepsOnlyAConfirmedPasswordAsTyped() throws Throwable
    {
        // The dialog has no owner frame, and its fields and OK button are reached directly because
        // the test shares its package.
        JDialogPassword dialog = new JDialogPassword((Frame) null, "Password");
        Dialogs dialogs = new Dialogs();
        // The two entries differ only by a trailing space, so a comparison that trimmed them would
        // accept them.
        dialog.passwordField.setText(" secret ");
        dialog.confirmField.setText(" secret");
        // OK is clicked on the event thread inside run, so any dialog it opens is answered and
        // recorded. A mismatch closes exactly one dialog and leaves a value of -1 and no password.
        dialogs.run(() -> { SwingUtilities.invokeAndWait(dialog.okButton::doClick); return null; });
        assertEquals(1, dialogs.closed.size());
        assertEquals(-1, dialog.getValue());
        assertNull(dialog.getPassword());

        // Once the two entries match exactly, the value becomes 0 and the password keeps its
        // spaces in both the char and String forms.
        dialog.confirmField.setText(" secret ");
        dialogs.run(() -> { SwingUtilities.invokeAndWait(dialog.okButton::doClick); return null; });
        assertEquals(0, dialog.getValue());
        assertEquals(" secret ", new String(dialog.getPassword()));
        assertEquals(" secret ", dialog.getStringPassword());
        dialog.dispose();
    }
}
