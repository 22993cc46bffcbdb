package com.valtarex.lib.gui.components;

import javax.swing.JList;
import javax.swing.ListModel;

public class JListValtarex extends JList {
    /**
     * true wenn Liste mindestens ein Element enthält
     */
    public boolean isFocusTraversable() {
        final ListModel model = getModel();
        if (model == null) {
            return false;
        }
        return model.getSize() > 0;
    }
}
