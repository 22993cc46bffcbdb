/*
 * Tests hand run a call that may open modal dialogs. The call runs on a thread of its own while
 * the caller scans every window each 50 ms. Each dialog found is recorded and disposed, so the
 * blocked call can return. run then returns the call's result or rethrows its exception.
 */
package com.valtarex.lib.gui;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

// Runs a call off the event thread and closes each modal dialog it opens, after answering it, so no test waits on one
public final class Dialogs
{
    public final List<Dialog> closed = new ArrayList<Dialog>();
    /**
     * Gets each dialog on the event thread before the dialog is disposed. The default does
     * nothing.
     */
    public Consumer<Dialog> answer = dialog -> { };

    public <T> T run(Callable<T> call) throws Throwable
    {
        FutureTask<T> task = new FutureTask<T>(call);
        new Thread(task).start();
        while (!task.isDone())
        {
            for (Window window : Window.getWindows())
                if (window instanceof Dialog && window.isShowing())
                {
                    closed.add((Dialog) window);
                    // invokeAndWait finishes dispose before the next scan, so each showing of a
                    // dialog is recorded once.
                    SwingUtilities.invokeAndWait(() -> {
                        answer.accept((Dialog) window);
                        window.dispose();
                    });
                }
            Thread.sleep(50);
        }
        try
        {
            return task.get();
        }
        catch (ExecutionException e)
        {
            // Unwrapped so that assertThrows sees the call's own exception type.
            throw e.getCause();
        }
    }
}
