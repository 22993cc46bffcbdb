package com.valtarex.lib.debug;

/**
 * Writes the library's log messages to standard error.
 */
public class Trace
{
    private static boolean logging = true;

    /**
     * Starts logging; the messages go to the given file, or to standard
     * error when it is null.
     */
    public static void startLogging(String logFile)
    {
        if (logFile != null)
        {
            try
            {
                System.setErr(new java.io.PrintStream(new java.io.FileOutputStream(logFile, true), true));
            }
            catch (java.io.IOException e)
            {
                logError("Trace", "cannot open " + logFile, e);
            }
        }
        logging = true;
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
        if (logging && t != null)
            t.printStackTrace();
    }

    private static void log(String level, String source, String message)
    {
        if (logging)
            System.err.println(level + " [" + source + "] " + message);
    }
}
