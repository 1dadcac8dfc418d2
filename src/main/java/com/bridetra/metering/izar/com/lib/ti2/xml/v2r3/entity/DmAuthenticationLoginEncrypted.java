/*
 * Has the same user and password shape as DmAuthenticationLogin but a distinct root name, so the
 * two are told apart only by their element names. This class holds the password text as given and
 * does no encryption or decryption itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthenticationLoginEncrypted")
@Order(elements = {"user", "password"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAuthenticationLoginEncrypted {

    @Element(name = "user", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String user;

    @Element(name = "password", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String password;

    public String getPassword() {
        return password;
    }

    public String getUser() {
        return user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
