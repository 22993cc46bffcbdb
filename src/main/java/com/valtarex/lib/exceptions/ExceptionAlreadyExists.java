/*
 * Checked exception with no members of its own, only Exception's defaults.
 */
package com.valtarex.lib.exceptions;

public class ExceptionAlreadyExists extends Exception
{
}
