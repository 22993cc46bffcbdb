/*
 * STAND-IN: the real Win32Library reads the default browser from the Windows
 * registry through native code. Windows isn't available here, so this
 * stand-in always fails, and LaunchBrowser goes on to its other commands.
 */
package com.valtarex.lib.win32;

import com.valtarex.lib.exceptions.ExceptionRequestFailed;

public class Win32Library
{
    public String getDefaultBrowser() throws ExceptionRequestFailed
    {
        throw new ExceptionRequestFailed("Windows registry not available");
    }
}
