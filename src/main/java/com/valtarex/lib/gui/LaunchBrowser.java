package com.valtarex.lib.gui;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionFileNotFound;
import com.valtarex.lib.exceptions.ExceptionFileNotReadable;
import com.valtarex.lib.exceptions.ExceptionNotAFile;
import com.valtarex.lib.exceptions.ExceptionRequestFailed;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ExecuteCmd;
import com.valtarex.lib.util.ResourceManager;
import com.valtarex.lib.win32.Win32Library;

import java.io.File;

public class LaunchBrowser {
    static ResourceManager resources = ResourceManager.getManager(zkmToString(""));
    private static String osName = System.getProperty(zkmToString(""));
    private static final String[] unixArgsA = {zkmToString(""), zkmToString("")};
    private static final String[] unixArgsB = {zkmToString(""), zkmToString(""), zkmToString(""), zkmToString("")};
    private static final String[] unixArgsC = {zkmToString(""), zkmToString("")};
    private static final String[] unixArgsD = {zkmToString("")};

    private static String getDefaultErrorMessage(String url) {
        String prefix = resources.getString(zkmToString(""));
        String suffix = resources.getString(zkmToString(""));
        return prefix + url + suffix;
    }

    public static void launchDefaultBrowser(String url) throws ExceptionRequestFailed, ExceptionFileNotFound, ExceptionNotAFile,
            ExceptionFileNotReadable {
        launchDefaultBrowser(url, getDefaultErrorMessage(url));
    }

    public static void launchDefaultBrowser(String url, String errorMessage) throws ExceptionRequestFailed, ExceptionFileNotFound,
            ExceptionNotAFile, ExceptionFileNotReadable {
        if (url == null || url.length() == 0) {
            throw new ExceptionRequestFailed(zkmToString(""));
        }
        String command = System.getProperty(zkmToString(""));
        if (command != null && command.length() > 0) {
            launchBrowser(url, command, errorMessage);
            return;
        }
        if (osName.startsWith(zkmToString(""))) {
            launchDefaultBrowserOnWindows(url, errorMessage);
            return;
        }
        launchDefaultBrowserOnUnix(url, errorMessage);
    }

    private static void launchDefaultBrowserOnWindows(String url, String errorMessage) throws ExceptionRequestFailed,
            ExceptionFileNotFound, ExceptionNotAFile, ExceptionFileNotReadable {
        String browserCmd = "";
        try {
            Win32Library library = new Win32Library();
            browserCmd = library.getDefaultBrowser();
        } catch (ExceptionRequestFailed e) {
            Trace.logError(zkmToString(""), zkmToString("") + e.getMessage());
        }
        String commandLine;
        if (browserCmd.length() != 0) {
            if (url.charAt(0) != '"') {
                url = '"' + url + '"';
            }
            commandLine = browserCmd;
        } else {
            commandLine = zkmToString("");
        }
        Trace.logInfo(zkmToString(""), zkmToString("") + commandLine + zkmToString("") + url + "");
        launchBrowser(url, commandLine, errorMessage);
    }

    private static void launchDefaultBrowserOnUnix(String url, String errorMessage) throws ExceptionRequestFailed,
            ExceptionFileNotFound, ExceptionNotAFile, ExceptionFileNotReadable {
        String[] commands;
        if (osName.startsWith(zkmToString(""))) {
            commands = unixArgsC;
        } else if (osName.startsWith(zkmToString(""))) {
            commands = unixArgsA;
        } else
        if (osName.startsWith(zkmToString("")))
            commands = unixArgsB;
        else
            commands = unixArgsD;
        Trace.logInfo(zkmToString(""), url);
        url = url.replaceAll(" ", zkmToString(""));
        Trace.logInfo(zkmToString(""), url);
        launchBrowserImpl(url, commands, errorMessage);
    }

    /**
     * Launches a browser with the given command to display a URL.
     * 
     * @param url
     *            URL to display
     * @param command
     *            Launch command
     * @exception ExceptionRequestFailed
     *                Exception to indicate an error attempting to perform the
     *                function requested.
     */
    public static void launchBrowser(String url, String command) throws ExceptionRequestFailed, ExceptionFileNotFound,
            ExceptionNotAFile, ExceptionFileNotReadable {
        launchBrowserImpl(url, new String[] { command }, getDefaultErrorMessage(url));
    }

    public static void launchBrowser(String url, String command, String errorMessage) throws ExceptionRequestFailed,
            ExceptionFileNotFound, ExceptionNotAFile, ExceptionFileNotReadable {
        launchBrowserImpl(url, new String[] { command }, errorMessage);
    }

    private static void launchBrowserImpl(final String url, final String[] commands, final String errorMessage)
            throws ExceptionRequestFailed, ExceptionFileNotFound, ExceptionNotAFile, ExceptionFileNotReadable {

        if (commands == null || commands.length <= 0)
            throw new ExceptionFileNotFound(zkmToString(""), new File(""));
        // Try the commands one after another on a separate thread
        new Thread(new Runnable() {
            public void run() {
                Exception e = null;
                for (int i = 0; i < commands.length; i++) {
                    try {
                        if (commands[i] == null || commands[i].length() <= 0)
                            continue;
                        Trace.logInfo(zkmToString(""), zkmToString("") + commands[i] + "");
                        ExecuteCmd.verify(commands[i]);
                        // Some commands also report success with exit code 1
                        boolean acceptExitOne = commands[i].indexOf(zkmToString("")) >= 0;
                        if (!acceptExitOne)
                            acceptExitOne = commands[i].indexOf(zkmToString("")) >= 0;
                        int result = ExecuteCmd.execute(commands[i], url, false, true);
                        if (result == 0 || (acceptExitOne && result == 1)) {
                            Trace.logInfo(zkmToString(""), zkmToString("") + commands[i]);
                            return;
                        }
                    } catch (Exception exc) {
                        e = exc;
                    }
                }
                Trace.logInfo(zkmToString(""), zkmToString("") + url + " " + (e == null ? "" : e.getMessage()));
                Message.show(null, errorMessage);
            }

            private String zkmToString(String s) {
                char[] bytes = s.toCharArray();
                for (int i = 0; i < bytes.length; i++) {
                    char b = bytes[i];
                    char key = (char) (i % 5);
                    switch (key) {
                    case 1:
                        key = 1;
                        break;
                    case 2:
                        key = 88;
                        break;
                    case 0:
                        key = 64;
                        break;
                    case 3:
                        key = 94;
                        break;
                    default:
                        key = 44;
                    }
                    bytes[i] = (char) (b ^ key);
                }
                return new String(bytes);
            }
        }, zkmToString("")).start();
    }

    private static String zkmToString(String s) {
        char[] bytes = s.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            char b = bytes[i];
            char key = (char) (i % 5);
            switch (key) {
            case 4:
                key = 36;
                break;
            case 3:
                key = 33;
                break;
            case 1:
                key = 7;
                break;
            case 2:
                key = 114;
                break;
            case 0:
                key = 33;
                break;
            }
            bytes[i] = (char) (b ^ key);
        }
        String decodedString = new String(bytes);
        return decodedString;
    }
}
