package com.valtarex.lib.util;

import com.valtarex.lib.exceptions.ExceptionFileNotFound;
import com.valtarex.lib.exceptions.ExceptionFileNotReadable;
import com.valtarex.lib.exceptions.ExceptionNotAFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs external commands.
 */
public class ExecuteCmd
{
    /**
     * Checks that the program of a command line is a file that can be run,
     * looking it up on the PATH when it has no directory.
     */
    public static void verify(String command)
        throws ExceptionFileNotFound, ExceptionNotAFile, ExceptionFileNotReadable
    {
        String program = command.trim().split("\\s+")[0];
        File file = new File(program);
        if (file.getParent() == null)
        {
            String path = System.getenv("PATH");
            for (String dir : (path == null ? "" : path).split(File.pathSeparator))
            {
                File candidate = new File(dir, program);
                if (candidate.isFile())
                {
                    file = candidate;
                    break;
                }
            }
        }
        if (!file.exists())
            throw new ExceptionFileNotFound(program, file);
        if (!file.isFile())
            throw new ExceptionNotAFile();
        if (!file.canExecute())
            throw new ExceptionFileNotReadable();
    }

    /**
     * Runs a command line with one more argument.
     * @param command   the command line
     * @param argument  the argument added at its end, or null
     * @param inheritIO whether the command writes to this program's output
     * @param wait      whether to wait for the command to end
     * @return the command's exit code, or 0 when not waiting
     */
    public static int execute(String command, String argument, boolean inheritIO, boolean wait)
        throws IOException, InterruptedException
    {
        List<String> args = new ArrayList<String>(Arrays.asList(command.trim().split("\\s+")));
        if (argument != null)
            args.add(argument);
        ProcessBuilder builder = new ProcessBuilder(args);
        if (inheritIO)
            builder.inheritIO();
        else
            builder.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD);
        Process process = builder.start();
        return wait ? process.waitFor() : 0;
    }
}
