/*
 * Maps the DmAuthentication element with one optional login child of type DmAuthenticationLogin.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "login" }, attributes = {})
@Root(name = "DmAuthentication")
public class DmAuthentication
{

    // If login is absent on read the field stays null; getLogin returns it as is without creating
    // a default, unlike the list getters in these entities.
    @Element(name = "login", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmAuthenticationLogin login;

    public DmAuthenticationLogin getLogin()
    {
        return login;
    }

    public void setLogin(
            DmAuthenticationLogin login)
    {
        this.login = login;
    }

}
