/*
 * Declares a single public static boolean field, which any code can read or change.
 */
package com.valtarex.lib.gui.panels;

public class EventTrappingPanel
{
	public static boolean c;
}
