/*
 * Copies a seeded random file through InputStreamProgressMonitoring into
 * OutputStreamProgressMonitoring, each reporting to its own JDialogProgress. It then checks that
 * the copy matches byte for byte and that both progress bars end at the file length. Next it shows
 * the reading dialog to check that the layout gives the content at least its preferred size and
 * that the cancel button is visible. Finally it cancels a monitor after one read and checks that a
 * later read or a write through a monitor on that dialog fails with IOException.
 */
package com.valtarex.lib.gui.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgressMonitoringTest
{
    @TempDir
    File dir;

    @Test
    void copyMovesBothBarsToTheLengthAndCancelStopsIt() throws Exception
    {
        byte[] data = new byte[20000];
        // The fixed seed gives the same bytes on every run, and 20000 bytes is enough to need
        // several reads.
        new Random(1).nextBytes(data);
        File source = new File(dir, "source");
        Files.write(source.toPath(), data);
        JDialogProgress reading = new JDialogProgress(null, "read");
        JDialogProgress writing = new JDialogProgress(null, "write");
        File target = new File(dir, "target");
        try (InputStream in = new InputStreamProgressMonitoring(source, reading);
             OutputStream out = new OutputStreamProgressMonitoring(target, data.length, writing))
        {
            // transferTo must report every byte, and closing both streams at the end of the try
            // flushes the target before it is read back.
            assertEquals(data.length, in.transferTo(out));
        }
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        assertEquals(data.length, reading.progressBar.getValue());
        assertEquals(data.length, writing.progressBar.getValue());
        reading.setVisible(true);
        Dimension wanted = reading.getContentPane().getPreferredSize();
        assertTrue(reading.getContentPane().getWidth() >= wanted.width);
        assertTrue(reading.getContentPane().getHeight() >= wanted.height);
        assertTrue(reading.cancelButton.isShowing());
        reading.dispose();

        JDialogProgress cancelled = new JDialogProgress(null, "cancel");
        InputStream in = new InputStreamProgressMonitoring(source, cancelled);
        // After one 100-byte read the bar shows 100. The read after cancel must throw and leave
        // the bar at 100.
        in.read(new byte[100]);
        cancelled.cancelButton.doClick();
        assertThrows(IOException.class, () -> in.read(new byte[100]));
        assertEquals(100, cancelled.progressBar.getValue());
        // A new output monitor on a dialog that is already cancelled fails on its first write, so
        // the cancel state is read from the dialog and not from the stream.
        assertThrows(IOException.class, () -> new OutputStreamProgressMonitoring(
            new ByteArrayOutputStream(), 10, cancelled).write(new byte[1]));
    }
}
