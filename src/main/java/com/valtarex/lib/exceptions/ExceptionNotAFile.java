/*
 * Checked exception with only the implicit constructor, so it never holds a message.
 */
package com.valtarex.lib.exceptions;

public class ExceptionNotAFile extends Exception
{
}
