package com.valtarex.lib.gui;

import java.rmi.Remote;
import java.rmi.RemoteException;

// the calls a running instance answers for a duplicate one
public interface InterfaceShowDuplicateApp extends Remote
{
    public String getProperty(String key) throws RemoteException;

    public boolean isAlive() throws RemoteException;

    public void show() throws RemoteException;
}
