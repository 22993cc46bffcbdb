/*
 * Supplies RMI with client sockets and accepted server sockets that carry the same read timeout,
 * given in seconds and kept in milliseconds.
 */
package com.valtarex.lib.gui;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;

// RMI socket factory whose sockets time out after a number of seconds
public class TimeoutFactory implements RMIClientSocketFactory,
        RMIServerSocketFactory, Serializable
{
    private int timeout;

    public TimeoutFactory(int seconds)
    {
        // For example, 5 seconds gives 5000 ms, and 0 gives no timeout, because setSoTimeout
        // treats 0 as infinite.
        timeout = seconds * 1000;
    }

    public Socket createSocket(String host, int port) throws IOException
    {
        Socket socket = new Socket(host, port);
        socket.setSoTimeout(timeout);
        return socket;
    }

    public ServerSocket createServerSocket(int port) throws IOException
    {
        return new ServerSocket(port)
        {
            // Overriding accept puts the timeout on each incoming connection, not only on the
            // listening socket.
            public Socket accept() throws IOException
            {
                Socket socket = super.accept();
                socket.setSoTimeout(timeout);
                return socket;
            }
        };
    }

    /**
     * Factories with the same timeout are equal and hash alike, so RMI can treat them as one
     * factory.
     */
    public boolean equals(Object other)
    {
        return other instanceof TimeoutFactory
                && ((TimeoutFactory) other).timeout == timeout;
    }

    public int hashCode()
    {
        return timeout;
    }
}
