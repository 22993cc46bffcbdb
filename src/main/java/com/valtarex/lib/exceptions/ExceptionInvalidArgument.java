/*
 * Checked exception built with no detail, with a message text, or wrapping another throwable as
 * its cause.
 */
package com.valtarex.lib.exceptions;

public class ExceptionInvalidArgument extends Exception
{
    public ExceptionInvalidArgument()
    {
    }

    public ExceptionInvalidArgument(String message)
    {
        super(message);
    }

    public ExceptionInvalidArgument(Throwable cause)
    {
        super(cause);
    }
}
