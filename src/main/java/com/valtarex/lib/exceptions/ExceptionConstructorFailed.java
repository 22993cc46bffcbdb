/*
 * Checked exception that can be created with or without a message text.
 */
package com.valtarex.lib.exceptions;

public class ExceptionConstructorFailed extends Exception
{
    public ExceptionConstructorFailed()
    {
    }

    public ExceptionConstructorFailed(String message)
    {
        super(message);
    }
}
