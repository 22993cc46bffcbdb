package com.valtarex.lib.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the texts of a resource bundle. A bundle or key that can't be found
 * gives a marked text instead of an error.
 */
public class ResourceManager
{
    private ResourceBundle bundle;

    private ResourceManager(ResourceBundle bundle)
    {
        this.bundle = bundle;
    }

    public static ResourceManager getManager(String bundleName)
    {
        try
        {
            return new ResourceManager(ResourceBundle.getBundle(bundleName));
        }
        catch (MissingResourceException e)
        {
            return new ResourceManager(null);
        }
    }

    public String getString(String key)
    {
        try
        {
            if (bundle != null)
                return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
        }
        return "!" + key + "!";
    }
}
