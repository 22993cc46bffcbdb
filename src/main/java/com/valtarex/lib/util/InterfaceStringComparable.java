package com.valtarex.lib.util;

/**
 * An object that may be ordered by its text.
 */
public interface InterfaceStringComparable
{
    boolean isStringComparable();
}
