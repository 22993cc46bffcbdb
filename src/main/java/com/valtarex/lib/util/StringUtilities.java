package com.valtarex.lib.util;

public class StringUtilities
{
    /**
     * Returns the text that Object.toString gives: class name and identity hash.
     */
    public static String toSystemString(Object o)
    {
        return o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
    }
}
