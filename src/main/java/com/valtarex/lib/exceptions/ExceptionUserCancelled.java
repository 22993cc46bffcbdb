/*
 * Checked exception with only the implicit no-argument constructor and no message.
 */
package com.valtarex.lib.exceptions;

public class ExceptionUserCancelled extends Exception
{
}
