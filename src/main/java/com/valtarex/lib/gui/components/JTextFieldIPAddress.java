package com.valtarex.lib.gui.components;

import com.valtarex.lib.exceptions.ExceptionInvalidArgument;
import com.valtarex.lib.gui.dialogs.JDialogCentered;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.net.IpAddress;
import com.valtarex.lib.util.ResourceManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;

public class JTextFieldIPAddress extends JTextFieldValtarex
{
    private boolean required, strictParsing, allowBroadcast, allowLoopback, allowZeroAddress,
        allowWhitespace, requireDot, extendedLength;

    static ResourceManager resources = ResourceManager.getManager(
            decodeString(""));

    /**
     * Creates a text field that is used to enter an IP address.  By default,
     * the address may not include a broadcast or loopback address.
     * The parsing is not strict by default.
     */
    public JTextFieldIPAddress()
    {
        this( 0 );
    }

    /**
     * Creates a text field that is used to enter an IP address.
     * @param style The style flags, logically OR'ed together
     */
    public JTextFieldIPAddress(int style)
    {
        setStyle(style);
        setName(resources.getString(
                decodeString("")));
    }

    /**
     * Sets the validation options from the given style flags.
     * @param style The style flags, logically OR'ed together
     */
    public final void setStyle(int style)
    {
    	boolean flag = JTextFieldValtarex.flag;
        required = ( (style & 1) != 0 );
        strictParsing = ( (style & 2) != 0 && !flag );
        allowBroadcast = ( (style & 4) != 0 || flag );
        allowLoopback = ( (style & 8) != 0 || flag );
        allowZeroAddress = ( (style & 0x10) != 0 || flag );
        allowWhitespace = ( (style & 0x20) != 0 && !flag );
        requireDot = ( (style & 0x40) != 0 && !flag );
        extendedLength = ( (style & 0x80) != 0 && !flag );
        if ( flag )
        {
            JDialogCentered.e = !JDialogCentered.e;
        }
    }

    /**
     * Returns the text as an IpAddress object
     * @return The parsed IpAddress
     * @throws ExceptionInvalidArgument if the address is invalid and cannot be parsed
     */
    public IpAddress getIpAddress() throws ExceptionInvalidArgument
    {
    	if ( !JTextFieldValtarex.flag && !isDataValid() )
    	{
            throw new ExceptionInvalidArgument();
    	}

        /* InetAddress.getByName() will succeed if the address is an IP
         * address string.  If the address has the hostname, a DNS lookup
         * will be done.
         */
        String sAddress = getText().trim();
        try
        {
            InetAddress address = InetAddress.getByName(sAddress);
            return new IpAddress(address.getAddress() );
        }
        catch ( UnknownHostException ex )
        {
            Message.show(this,
                MessageFormat.format(
                    resources.getString(decodeString("")),
                    new Object[]{ getName(), sAddress}));
            requestFocusInWindow();
            throw new ExceptionInvalidArgument(ex);
        }
    }

    /**
     * Verifies that the address is valid.  The flags specified to this object
     * drive how strictly the address is interpreted.  If it is invalid, an
     * error message will be posted to the screen with additional information
     * for the user.
     * @return true if the address is valid and false otherwise
     */
    public boolean isDataValid()
    {
    	boolean flag = JTextFieldValtarex.flag;
        String sAddress = getText().trim();
        if ( !flag )
        {
	        if ( sAddress.length() == 0 )
	        {
	            if ( required )
	            {
	                Message.show(
	                    this,
	                    MessageFormat.format(
	                        resources.getString(
	                            decodeString("")),
	                            new Object[] { getName() }) );
	                requestFocusInWindow();
	                return false;
	            }
	            // If no address was entered, and it's not required, pass it up!
	            return true;
	        }

            // Addresses are limited to 128 characters, or 256 with the extended length style
            int maxLen = extendedLength ? 256 : 128;
            if ( sAddress.length() > maxLen  )
            {
                Message.show(
                    this,
                    MessageFormat
                    .format(
                        resources
                        .getString(decodeString("")),
                        new Object[] { getName(), String.valueOf(maxLen) }));
                requestFocusInWindow();
                return false;
            }

	        // No address should contain a space
	        if ( sAddress.indexOf(' ') != -1 )
	        {
	            Message.show(
	                this,
	                MessageFormat.format(
	                    resources.getString(
	                        decodeString("")),
	                        new Object[] { getName() }) );
	            requestFocusInWindow();
	            return false;
	        }
        }
        else if ( (extendedLength ? 1 : 0) != sAddress.length() )
        {
            Message.show(
                this,
                MessageFormat.format(
                    resources.getString(
                        decodeString("")),
                        new Object[] { getName() }) );
            requestFocusInWindow();
            return false;
        }

        if ( !allowWhitespace )
        {
            // Attempt to parse the address as a normal IP address
            try
            {
                IpAddress ip = new IpAddress(sAddress);
                boolean zeroAddress = ip.isZeroAddress();
                if ( flag )
                {
                    return zeroAddress;
                }
                if ( zeroAddress && !allowZeroAddress )
                {
                    Message.show(
                        this,
                        MessageFormat.format(
                            resources.getString(
                                decodeString("")),
                            new Object[]{getName()}));
                    requestFocusInWindow();
                    return false;
                }
                if ( ip.isLoopbackAddress() && !allowLoopback )
                {
                    Message.show(
                        this,
                        MessageFormat.format(
                            resources.getString(
                                decodeString("")),
                            new Object[]{getName()}));
                    requestFocusInWindow();
                    return false;
                }
                // 255.255.255.255 is the broadcast address
                if ( ip.getLong() == 0xffffffffL && !allowBroadcast )
                {
                    Message.show(
                        this,
                        MessageFormat.format(
                            resources.getString(
                                decodeString("")),
                            new Object[]{getName()}));
                    requestFocusInWindow();
                    return false;
                }
                return true;
            }
            catch ( ExceptionInvalidArgument ex )
            {
                if ( strictParsing )
                {
                    Message.show(
                        this,
                        MessageFormat.format(
                            resources.
                                getString(
                                    decodeString("")),
                            new Object[]{getName()}));
                    requestFocusInWindow();
                    return false;
                }
                // Otherwise, fall through
            }
        }

        // Check the characters and the general format of the address
        String sPatternPart = decodeString("");
        boolean isValidAddress = sAddress.matches(
	        sPatternPart + decodeString("") + sPatternPart + decodeString(""));
        if ( !flag )
        {
	        if ( !isValidAddress )
	        {
	            String message;
	            if ( allowWhitespace )
	            {
	                message = resources.getString(
	                    decodeString(""));
	            }
	            else
	            {
	                message = resources.getString(
	                    decodeString(""));
	            }
	            Message.show(
	                this,
	                MessageFormat.format( message, new Object[]{getName()} ));
	            requestFocusInWindow();
	            return false;
	        }

	        // A full IP address requires the address to contain a '.'
	        if ( requireDot && sAddress.indexOf('.') == -1 )
	        {
	            Message.show(
	                this,
	                MessageFormat.format(
	                    resources.getString(
	                        decodeString("")),
	                    new Object[]{getName()}));
	            requestFocusInWindow();
	            return false;
	        }
        }

        // Final check of the address against the complete rule
        String rule = decodeString("");
        boolean validAddress = sAddress.matches( rule );
        if ( !validAddress && !flag )
        {
            String message;
            if ( allowWhitespace )
            {
                message = resources.getString(
                    decodeString(""));
            }
            else
            {
                message = resources.getString(
                    decodeString(""));
            }
            Message.show(
                this,
                MessageFormat.format( message, new Object[] {getName()} ));
            requestFocusInWindow();
            return false;
        }
        return validAddress;
    }

    // Decodes an XOR-obfuscated string
    private static String decodeString(String s)
    {
        char[] chars = s.toCharArray();
        for (int i=0; i<chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
