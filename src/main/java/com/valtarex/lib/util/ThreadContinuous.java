/*
 * Runs performTask, then sleeps for period milliseconds, over and over until stopThread sets the
 * stop flag.
 */
package com.valtarex.lib.util;

/**
 * A thread that performs its task once each period until it is stopped.
 */
public abstract class ThreadContinuous extends Thread
{
    private final long period;
    /**
     * volatile, so the running thread sees stopThread's write.
     */
    private volatile boolean stopped = false;

    protected ThreadContinuous(String name, long period)
    {
        super(name);
        this.period = period;
    }

    protected abstract void performTask();

    public void run()
    {
        while (!stopped)
        {
            performTask();
            try
            {
                Thread.sleep(period);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    public void stopThread()
    {
        stopped = true;
        // Interrupting wakes a sleep, so the loop ends without waiting out the rest of the period.
        interrupt();
    }
}
