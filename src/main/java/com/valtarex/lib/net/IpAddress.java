/*
 * Holds an IPv4 address as a 32-bit number in a long, built from four bytes or from dotted text.
 * It answers whether the address is zero or loopback.
 */
package com.valtarex.lib.net;

import com.valtarex.lib.exceptions.ExceptionInvalidArgument;

/**
 * An IPv4 address.
 */
public class IpAddress
{
    private final long address;

    public IpAddress(byte[] bytes) throws ExceptionInvalidArgument
    {
        if (bytes == null || bytes.length != 4)
            throw new ExceptionInvalidArgument();
        long value = 0;
        // & 0xff stops sign extension, so a byte holding -64 adds 192.
        for (int i = 0; i < 4; i++)
            value = (value << 8) | (bytes[i] & 0xff);
        address = value;
    }

    /**
     * Parses a dotted address such as 10.0.0.1.
     */
    public IpAddress(String dotted) throws ExceptionInvalidArgument
    {
        // The -1 limit keeps trailing empty parts, so "1.2.3.4." gives five parts and is refused.
        String[] parts = dotted.split("\\.", -1);
        if (parts.length != 4)
            throw new ExceptionInvalidArgument(dotted);
        long value = 0;
        for (int i = 0; i < 4; i++)
        {
            // Each part must be one to three digits and no more than 255, so "300" or "+1" fail.
            // The regex also keeps parseInt from ever seeing non-digits.
            if (!parts[i].matches("[0-9]{1,3}") || Integer.parseInt(parts[i]) > 255)
                throw new ExceptionInvalidArgument(dotted);
            value = (value << 8) | Integer.parseInt(parts[i]);
        }
        address = value;
    }

    public long getLong()
    {
        return address;
    }

    public boolean isZeroAddress()
    {
        return address == 0;
    }

    public boolean isLoopbackAddress()
    {
        // True for any address of the form 127.x.x.x.
        return (address >>> 24) == 127;
    }
}
