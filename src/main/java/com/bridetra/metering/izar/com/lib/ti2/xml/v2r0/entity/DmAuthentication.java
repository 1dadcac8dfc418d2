package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmAuthentication.
 */
@Root(name = "DmAuthentication")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "login", "password" })
public class DmAuthentication
{
    //---------------------------------------------------------------------- private attributes (details).
    /** password. */
    @Element(name = "password", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String     password;
    /** login. */
    @Element(name = "login", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String     login;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the login.
     *
     * @return the login
     */
    public String getLogin()
    {
        // Both login and password are required. They are written login first, then password, even
        // though the fields are declared the other way round.
        return login;
    }

    /**
     * Gets the password.
     *
     * @return the password
     */
    public String getPassword()
    {
        // This returns the password exactly as it was read from the password element.
        return password;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the login.
     *
     * @param login the new login
     */
    public void setLogin(final String login)
    {
        this.login = login;
    }

    /**
     * Sets the password.
     *
     * @param password the new password
     */
    public void setPassword(final String password)
    {
        this.password = password;
    }
}
