package com.valtarex.lib.gui.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import com.valtarex.lib.gui.Dialogs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class MessageTest
{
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
        String texts = "";
        for (JLabel label : find(dialog, JLabel.class))
            texts += label.getText() + "\n";
        for (JTextComponent text : find(dialog, JTextComponent.class))
            texts += text.getText() + "\n";
        return texts;
    }

    private static void press(Dialog dialog, String key)
    {
        for (AbstractButton button : find(dialog, AbstractButton.class))
            if (button.getText().equals(UIManager.getString(key)))
                button.doClick();
    }

    @Test
    void dialogsShowTheTextAndReturnWhatWasEntered() throws Throwable
    {
        Dialogs dialogs = new Dialogs();
        List<String> shown = new ArrayList<String>();
        dialogs.answer = dialog -> shown.add(texts(dialog));
        dialogs.run(() -> { Message.show(null, "Saved to disk"); return null; });
        dialogs.run(() -> { Message.showReasonMessage(null, "Why", "The disk is full"); return null; });
        dialogs.answer = dialog -> {
            shown.add(texts(dialog));
            find(dialog, JTextField.class).get(0).setText("typed name");
            press(dialog, "OptionPane.okButtonText");
        };
        assertEquals("typed name", dialogs.run(() -> JOptionPaneFixedSize.showInputDialog("Your name?")));
        dialogs.answer = dialog -> {
            shown.add(texts(dialog));
            press(dialog, "OptionPane.noButtonText");
        };
        assertEquals(JOptionPane.NO_OPTION,
            (int) dialogs.run(() -> JOptionPaneFixedSize.showConfirmDialog(null, "Overwrite?")));

        String[] texts = {"Saved to disk", "The disk is full", "Your name?", "Overwrite?"};
        assertEquals(texts.length, dialogs.closed.size());
        for (int i = 0; i < texts.length; i++)
        {
            assertTrue(shown.get(i).contains(texts[i]), texts[i]);
            assertFalse(dialogs.closed.get(i).isResizable());
        }
        assertEquals("Why", dialogs.closed.get(1).getTitle());
    }
}
