/*
 * Runs the field's checks through Dialogs, so the message dialog each refusal opens is closed and
 * counted. This shows which texts pass and when the user is told.
 */
package com.valtarex.lib.gui.components;

import static org.junit.jupiter.api.Assertions.*;

import com.valtarex.lib.exceptions.ExceptionInvalidArgument;
import com.valtarex.lib.gui.Dialogs;
import com.valtarex.lib.net.IpAddress;

import org.junit.jupiter.api.Test;

class JTextFieldIPAddressTest
{
    @Test
    void returnsTheTypedAddressAndRefusesABadOne() throws Throwable
    {
        JTextFieldIPAddress field = new JTextFieldIPAddress();
        field.setText(" 192.168.1.20 ");
        Dialogs dialogs = new Dialogs();
        // The spaces around the text are accepted, and 0xC0A80114 is the bytes 192, 168, 1 and 20.
        IpAddress address = dialogs.run(field::getIpAddress);
        assertEquals(0xC0A80114L, address.getLong());
        assertTrue(dialogs.closed.isEmpty());

        // 300 exceeds a byte, so getIpAddress throws and opens one dialog that can't be resized.
        field.setText("192.168.1.300");
        assertThrows(ExceptionInvalidArgument.class, () -> dialogs.run(field::getIpAddress));
        assertEquals(1, dialogs.closed.size(), "the user is told why");
        assertFalse(dialogs.closed.get(0).isResizable());
    }

    @Test
    void stylesDecideWhichAddressesPass() throws Throwable
    {
        Dialogs dialogs = new Dialogs();
        JTextFieldIPAddress field = new JTextFieldIPAddress();
        // With the default style, loopback, zero, all-255 and a text containing a space are each
        // refused with one dialog.
        for (String refused : new String[] {"127.0.0.1", "0.0.0.0", "255.255.255.255", "1.2.3 .4"})
        {
            field.setText(refused);
            assertEquals(false, dialogs.run(field::isDataValid), refused);
        }
        field.setText("");
        // An empty field passes without a dialog, which leaves four dialogs in total.
        assertEquals(true, dialogs.run(field::isDataValid), "empty is fine unless required");
        assertEquals(4, dialogs.closed.size());

        // Setting the bits 1, 8, 0x10 and 4 lets the three addresses pass but makes an empty field
        // fail.
        field.setStyle(1 | 8 | 0x10 | 4);
        for (String allowed : new String[] {"127.0.0.1", "0.0.0.0", "255.255.255.255"})
        {
            field.setText(allowed);
            assertEquals(true, dialogs.run(field::isDataValid), allowed);
        }
        field.setText("");
        assertEquals(false, dialogs.run(field::isDataValid), "required");
        // Only the refused empty text added a dialog: 4 + 1 = 5.
        assertEquals(5, dialogs.closed.size());
    }
}
