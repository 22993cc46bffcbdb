/*
 * Keeps a username and a password as two plain strings. The constructor and setUsernamePassword
 * set them together, and the getters read them back.
 */
package com.valtarex.lib.util;

/**
 * A username and its password.
 */
public class UsernamePassword
{
    private String username;
    private String password;

    public UsernamePassword(String username, String password)
    {
        setUsernamePassword(username, password);
    }

    public void setUsernamePassword(String username, String password)
    {
        this.username = username;
        this.password = password;
    }

    public String getUsername()
    {
        return username;
    }

    public String getPassword()
    {
        return password;
    }
}
