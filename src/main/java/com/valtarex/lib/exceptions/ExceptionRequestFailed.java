/*
 * Checked exception that can be raised with or without a message text.
 */
package com.valtarex.lib.exceptions;

public class ExceptionRequestFailed extends Exception
{
    public ExceptionRequestFailed()
    {
    }

    public ExceptionRequestFailed(String message)
    {
        super(message);
    }
}
