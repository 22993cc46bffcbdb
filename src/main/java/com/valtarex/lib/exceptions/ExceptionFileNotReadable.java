/*
 * Checked exception that declares no constructor, so it carries no message.
 */
package com.valtarex.lib.exceptions;

public class ExceptionFileNotReadable extends Exception
{
}
