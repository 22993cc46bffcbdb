/*
 * Checks that ExecuteCmd.verify accepts a command whose program exists and rejects a missing
 * program or a directory with separate exceptions. It also checks that execute runs a command line
 * with one extra argument and returns the process exit code.
 */
package com.valtarex.lib.util;

import static org.junit.jupiter.api.Assertions.*;

import com.valtarex.lib.exceptions.ExceptionFileNotFound;
import com.valtarex.lib.exceptions.ExceptionNotAFile;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExecuteCmdTest
{
    @TempDir
    File dir;

    @Test
    void runsACommandWithTheArgumentAndChecksItFirst() throws Exception
    {
        File seen = new File(dir, "seen");
        File browser = new File(dir, "browser");
        // The script writes its second argument into the file named by its first and exits with 3,
        // so the test can check both the passed argument and the returned code.
        Files.writeString(browser.toPath(), "#!/bin/sh\necho \"$2\" > \"$1\"\nexit 3\n");
        browser.setExecutable(true);
        ExecuteCmd.verify(browser.getPath() + " " + seen.getPath());
        // The extra argument follows the command's own path argument, and the result is the
        // script's exit code, 3.
        assertEquals(3, ExecuteCmd.execute(browser.getPath() + " " + seen.getPath(), "http://example.com/a", false, true));
        assertEquals("http://example.com/a\n", Files.readString(seen.toPath()));

        // sh is found on the search path, so a bare program name passes verify.
        ExecuteCmd.verify("sh -c true");
        assertThrows(ExceptionFileNotFound.class, () -> ExecuteCmd.verify("no-such-browser-here %s"));
        // A directory exists but is not a file, which raises a different exception from a missing
        // program.
        assertThrows(ExceptionNotAFile.class, () -> ExecuteCmd.verify(dir.getPath()));
    }
}
