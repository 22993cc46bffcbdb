package com.valtarex.lib.gui.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

public class ButtonPanel {

    /**
     * Setzt alle Buttons in einem Panel auf die selbe Breite und Höhe.
     *
     * @param panel das JPanel wo die Buttons die Zellen sind
     */
    public static void equalize(final JPanel panel) {
        final Component[] components = panel.getComponents();
        // Schritt 1: die maximalen Größen der Buttons werden gefunden
        int maxWidth = 0;
        int maxHeight = 0;

        // Macht die Löcher
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof AbstractButton) {
                final Dimension size = ((AbstractButton) components[i]).getPreferredSize();
                if (size.width > maxWidth) {
                    maxWidth = size.width;
                }
                if (size.height > maxHeight) {
                    maxHeight = size.height;
                }
            } else {
                components[i] = null;
            }
        }

        if (maxWidth <= 0) {
            // Hier nicht, da brauchen wir nichts zu tun...
            panel.invalidate();
            return;
        }
        if (maxHeight > 0) {
            // Schritt 2: diese Größe wird neu gesetzt
            final Dimension newSize = new Dimension(maxWidth, maxHeight);

            for (int i = 0; i < components.length; i++) {
                if (components[i] != null) {
                    final AbstractButton button = (AbstractButton) components[i];
                    button.setPreferredSize(newSize);
                    button.setMinimumSize(newSize);
                }
            }
        }
        panel.invalidate();
    }
}
