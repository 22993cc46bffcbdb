package com.valtarex.lib.gui;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionUserCancelled;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Frame;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JFrame;

// detects another running instance of the app through the RMI registry
public class ShowDuplicateApp extends UnicastRemoteObject implements
        InterfaceShowDuplicateApp
{
    static ResourceManager resources = ResourceManager
            .getManager(decodeString(""));

    private static final String DISPLAY_PROPERTY = decodeString("");

    private Registry registry;

    private InterfaceShowDuplicateApp remoteApp = null;

    private JFrame frame;

    private String appName;

    // if an instance with this name is already running, either brings it
    // forward (same display) or shows a message box, then exits;
    // otherwise registers this instance with RMI
    public ShowDuplicateApp(String displayName, JFrame frame)
            throws RemoteException
    {
        super();
        this.frame = frame;

        initializeRegistry();

        String name = displayName + ""
                + System.getProperty(decodeString(""));

        // if displayName already used, then either show existing or show
        // message box
        if(checkForApp(name))
        {
            if(isSameDisplay(name))
            {
                // show existing ui
                Trace.logInfo(decodeString(""), decodeString("")
                        + name + decodeString("") + decodeString("")
                        + decodeString(""));
                showExisting(name);
            }
            else
            {
                // show message box
                Trace.logInfo(decodeString(""), decodeString("")
                        + name + decodeString("") + decodeString("")
                        + decodeString(""));
                Message.show(frame,
                        resources.getString(decodeString("")));
            }
            System.exit(1);
        }

        // if displayName is not taken, register displayName with RMI
        Trace.logInfo(decodeString(""), decodeString("")
                + name + decodeString(""));
        registerWithRmi(name);
    }

    public ShowDuplicateApp(String displayName, boolean showMessageBox)
            throws RemoteException, ExceptionUserCancelled
    {
        super();
        initializeRegistry();

        String name = displayName + ""
                + System.getProperty(decodeString(""));

        // if displayName already used, then either show existing or log
        // the duplicate
        if(checkForApp(name))
        {
            if(isSameDisplay(name))
            {
                // show existing ui
                Trace.logInfo(decodeString(""), decodeString("")
                        + name + decodeString("") + decodeString("")
                        + decodeString(""));
                showExisting(name);
            }
            else
            {
                Trace.logInfo(decodeString(""), decodeString("")
                        + name + decodeString("")
                        + decodeString("")
                        + decodeString(""));

                if (showMessageBox)
                {
                    Message.show(null, resources.getString(decodeString("")));
                }
            }
            if (showMessageBox)
            {
                System.exit(1);
            }
            throw new ExceptionUserCancelled();
        }

        // if displayName is not taken, register displayName with RMI
        registerWithRmi(name);
    }

    public boolean isAlive() throws RemoteException
    {
        Trace.logInfo(decodeString(""), decodeString(""));
        return true;
    }

    public void show() throws RemoteException
    {
        Trace.logInfo(decodeString(""), decodeString(""));
        if (frame == null) return;
        if (!frame.isVisible()) return;

        if (frame.getState() == Frame.ICONIFIED)
        {
            frame.setState(Frame.NORMAL);
        }
        else
        {
            frame.show();
        }

        frame.requestFocus();
    }

    public String getProperty(String key) throws RemoteException
    {
        if (!DISPLAY_PROPERTY.equals(key))
        {
            return null;
        }
        return System.getProperty(key);
    }

    public void Unregister()
    {
        Trace.logInfo(decodeString(""), decodeString("")
                + appName);
    
        try
        {
            // check for null conditions
            if(appName == null)
            {
                return;
            }
        
            if(registry == null)
            {
                return;
            }

            // generate uri
            String uri = buildUrl(decodeString(""), Registry.REGISTRY_PORT, appName);
                        
            registry.unbind(uri);
            
            Trace.logInfo(decodeString(""), decodeString("")
                    + appName + decodeString(""));
        }
        catch(Exception e)
        {
            Trace.logError(decodeString(""), decodeString("")
                    + e.getMessage() + decodeString("")
                    + decodeString("") + appName + decodeString(""), e);
        }
    }

    private void initializeRegistry() throws RemoteException
    {
        TimeoutFactory factory = new TimeoutFactory(5);
        try
        {
            registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT, factory, factory);
        }
        catch(RemoteException re)
        {
            Trace.logInfo(decodeString(""), decodeString("")
                    + re.getMessage()
                    + decodeString("")
                    + Registry.REGISTRY_PORT + decodeString(""));

            // Need to try to get the registry
            try
            {
                registry = LocateRegistry.getRegistry(decodeString(""), Registry.REGISTRY_PORT, factory);
            }
            catch(RemoteException re2)
            {
                Trace.logError(decodeString(""), decodeString("")
                    + re2.getMessage() + decodeString("") + Registry.REGISTRY_PORT + "", re2);
                throw re2;
            }
        }

    }

    private boolean checkForApp(String name)
    {
        boolean appAlive = false;

        remoteApp = (InterfaceShowDuplicateApp) lookup(name);
        if (remoteApp == null)
        {
            Trace.logInfo(decodeString(""), decodeString("")
                    + name + decodeString("")
                    + decodeString("") + Registry.REGISTRY_PORT + "");

            return appAlive;
        }

        // check if alive or not
        try
        {
            Trace.logInfo(decodeString(""), decodeString("")
                    + name + decodeString(""));
    
            appAlive = remoteApp.isAlive();
        }
        catch(RemoteException e)
        {
            Trace.logInfo(decodeString(""), decodeString("")
                + e.getMessage() + decodeString("") + name + decodeString(""));
        }

        return appAlive;
    }

    private void showExisting(String name)
    {
        try
        {
            remoteApp.show();
        }
        catch(RemoteException e)
        {
            Trace.logError(decodeString(""), decodeString("")
                + e.getMessage() + decodeString("")
                + decodeString("") + name + decodeString(""), e);
        }
    }

    private boolean isSameDisplay(String name)
    {
        boolean sameDisplay = false;
        
        try
        {
            String currentSetting = System.getProperty(DISPLAY_PROPERTY);
            String remoteAppSetting = remoteApp.getProperty(DISPLAY_PROPERTY);

            // a missing setting on either side counts as the same display
            if (currentSetting == null || remoteAppSetting == null
                    || currentSetting.equals(remoteAppSetting))
            {
                sameDisplay = true;
            }
            
            Trace.logInfo(decodeString(""),
                    decodeString("")
                    + sameDisplay
                    + decodeString("")
                    + decodeString("")
                    + currentSetting
                    + decodeString("")
                    + remoteAppSetting);       
        }
        catch(RemoteException e)
        {
            Trace.logError(decodeString(""), decodeString("")
                + e.getMessage() + decodeString("")
                + decodeString("") + name + decodeString(""), e);
        }
    
        return sameDisplay;
    }

    private boolean registerWithRmi(String name)
    {
        boolean success = true;

        try
        {
            String uri = buildUrl(decodeString(""), Registry.REGISTRY_PORT, name);
                        
            registry.rebind(uri, this);           
            Trace.logInfo(decodeString(""), decodeString("")
                    + name + decodeString(""));
            appName = name;
        }
        catch(Exception e)
        {
            Trace.logError(decodeString(""), decodeString("")
                    + e.getMessage() + decodeString("")
                    + decodeString("") + name
                    + decodeString("") + decodeString("")
                    + decodeString("") + decodeString("")
                    + decodeString("") + decodeString(""), e);

            success = false;
        }

        return success;
    } 

    private Remote lookup(String displayName)
    {
        Remote theObject = null;
        String uri = buildUrl(decodeString(""), Registry.REGISTRY_PORT, displayName);
    
        try
        {
             theObject = registry.lookup(uri);
        }
        catch(Exception e)
        {
            Trace.logInfo(decodeString(""), decodeString("")
                    + e.getMessage() + decodeString("")
                    + decodeString("") + uri + decodeString(""));        
        }

        return theObject;
    }
    
    /*
     * Utility method to build the URL for the rmi registry.  If host is null or blank,
     * a default host is used.  If port <= 0, then the default of 1099 is used.
     */
    private String buildUrl(String host, int port, String name)
    {
        // host name sanity checks
        if (host == null  ||  host.trim().length() == 0)
        {
            host = decodeString("");
        }
    
        if (port <= 0)
        {
            port = Registry.REGISTRY_PORT;
        }
        
        return decodeString("") + host + "" + port + ""
                + name;
    
    }

	/*
	 * Utility method to decode an obfuscated string
	 * XOR with a 5-character key
	 */
	private static String decodeString(String message)
	{
		char[] chars = message.toCharArray();
		final int len = chars.length;
		for (int i = 0; i < len; i++)
		{
			switch (i % 5) {
			case 0: chars[i] = (char) (chars[i] ^ 'r');
				break;
			case 1: chars[i] = (char) (chars[i] ^ '[');
				break;
			case 2: chars[i] = (char) (chars[i] ^ 'j');
				break;
			case 3: chars[i] = (char) (chars[i] ^ '\5');
				break;
			case 4: chars[i] = (char) (chars[i] ^ '\16');
				break;
			}
		}
		
		return String.valueOf(chars);
	}


}
