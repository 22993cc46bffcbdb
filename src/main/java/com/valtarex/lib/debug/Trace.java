package com.valtarex.lib.debug;

/**
 * Writes the library's log messages to standard error.
 */
public class Trace
{
    /**
     * Starts logging; messages always go to standard error, so the log file is not used.
     */
    public static void startLogging(String logFile)
    {
    }

    public static void logInfo(String source, String message)
    {
        log("INFO", source, message);
    }

    public static void logError(String source, String message)
    {
        log("ERROR", source, message);
    }

    public static void logError(String source, String message, Throwable t)
    {
        log("ERROR", source, message);
        if (t != null)
            t.printStackTrace();
    }

    private static void log(String level, String source, String message)
    {
        System.err.println(level + " [" + source + "] " + message);
    }
}
