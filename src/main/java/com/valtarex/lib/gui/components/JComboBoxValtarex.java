package com.valtarex.lib.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class JComboBoxValtarex extends JComboBox {

    public JComboBoxValtarex(final ComboBoxModel aModel) {
        super(aModel);
        init();
    }

    public JComboBoxValtarex(final Object[] items) {
        super(items);
        init();
    }

    public JComboBoxValtarex(final Vector items) {
        super(items);
        init();
    }

    public JComboBoxValtarex() {
        init();
    }

    public void setEditable(final boolean editable) {
        super.setEditable(editable);
        updateBackgroundColor();
    }

    public void setEnabled(final boolean enable) {
        super.setEnabled(enable);
        updateBackgroundColor();
    }

    protected void updateBackgroundColor() {
        String colorKey = decodeString("");
        if (isEnabled()) {
            if (isEditable()) {
                colorKey = decodeString("");
            } else {
                colorKey = decodeString("");
            }
        }
        getEditor().getEditorComponent().setBackground(UIManager.getColor(colorKey));
        ((ListCellRendererValtarex) getRenderer()).setBackgroundColor(UIManager.getColor(colorKey));
    }

    private void init() {
        final MyComboBoxEditor myEditor = new MyComboBoxEditor(this);
        setEditor(myEditor);
        setRenderer(new ListCellRendererValtarex());
        updateBackgroundColor();
        myEditor.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                // Enter im Editor löst den Default-Button aus
                final JButton defaultButton = getRootPane().getDefaultButton();
                if (defaultButton == null) {
                    return;
                }

                defaultButton.doClick(20);

            }
        });

    }

    private static String decodeString(final String str) {
        final char[] chars = str.toCharArray();
        final int charslength = chars.length;
        for (int i = 0; i < charslength; i++) {
            char deciph = 99;
            switch (i % 5) {
                case 0:
                    deciph = 17;
                    break;
                case 1:
                    deciph = 73;
                    break;
                case 2:
                    deciph = 87;
                    break;
                case 3:
                    deciph = 76;
                    break;
            }
            chars[i] = (char) (chars[i] ^ deciph);
        }
        return new String(chars);
    }

    private class MyComboBoxEditor extends BasicComboBoxEditor {
        MyTextField textField;
        Object itemValue;

        ///////////////////////////////////////////////////////////////////
        public MyComboBoxEditor(final JComboBoxValtarex owner) {
            super();
            textField = new MyTextField("", 9, owner);
            editor = textField;

            textField.addFocusListener(new FocusListener() {
                public void focusGained(final FocusEvent e) {
                    textField.selectAll();
                }

                public void focusLost(final FocusEvent e) {
                }
            });

            textField.addKeyListener(new KeyAdapter() {
                public void keyTyped(final KeyEvent ke) {
                    if (!textField.isEditable()) {
                        ke.consume();
                    }
                }
            });
        }

        ///////////////////////////////////////////////////////////////////
        public Component getEditorComponent() {
            return textField;
        }

        ///////////////////////////////////////////////////////////////////
        public Object getItem() {
            String item = textField.getText();
            // the item that was set stays the model's object while its text is unchanged
            if (itemValue != null && item.equals(itemValue.toString())) {
                return itemValue;
            }

            return item;
        }

        ///////////////////////////////////////////////////////////////////
        public void setItem(final Object newValue) {
            itemValue = newValue;
            String item = newValue != null ? newValue.toString() : "";
            textField.setText(item);
        }
    }

    private class ListCellRendererValtarex extends DefaultListCellRenderer {
        private Color backgroundColor;

        public void setBackgroundColor(final Color color) {
            backgroundColor = color;
        }

        public Component getListCellRendererComponent(final JList list, final Object value, final int index,
                                                      final boolean isSelected, final boolean cellHasFocus) {
            final Component component = super.getListCellRendererComponent(list, value, index, isSelected,
                    cellHasFocus);
            if (!isSelected && backgroundColor != null) {
                component.setBackground(backgroundColor);
            }
            return component;
        }
    }

    public class MyTextField extends JTextField {
        private JComboBox comboBox;

        public MyTextField(final String value, final int nCols, final JComboBox comboBox) {
            super(value, nCols);
            this.comboBox = comboBox;
            super.setBorder(((JComponent) comboBox.getEditor().getEditorComponent()).getBorder());
        }

        public void fireActionPerformed() {
            // Ein offenes Popup wird zuerst geschlossen
            if (JComboBoxValtarex.this.isPopupVisible()) {
                JComboBoxValtarex.this.hidePopup();
                return;
            }
            super.fireActionPerformed();
        }

        public void setBorder(final Border border) {
            // do nothing
        }
    }
}
