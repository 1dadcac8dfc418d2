/*
 * Holds proxy-server capabilities for XML exchange. It has a required capacity byte and two
 * optional repeated lists of authentication and proxy types. These are written in the order
 * capacity, authenticationTypes, proxyTypes, whatever order the getters have.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigProxyServersCapabilities")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"capacity", "authenticationTypes", "proxyTypes"}
)
public class DmConfigProxyServersCapabilities {

    // Must be present and fit in a Byte (-128..127), or reading the document fails.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte capacity;

    @ElementList(entry = "authenticationTypes", inline = true, name = "authenticationTypes", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmAuthenticationType> authenticationTypes;
    @ElementList(entry = "proxyTypes", inline = true, name = "proxyTypes", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmProxyType>          proxyTypes;

    // Replaces a null list with an empty one and returns that live instance; getProxyTypes does
    // the same. Adding to either result therefore changes what is written.
    public List<DmAuthenticationType> getAuthenticationTypes() {
        if (authenticationTypes == null) {
            authenticationTypes = new ArrayList<DmAuthenticationType>();
        }
        return this.authenticationTypes;
    }

    public List<DmProxyType> getProxyTypes() {
        if (proxyTypes == null) {
            proxyTypes = new ArrayList<DmProxyType>();
        }
        return this.proxyTypes;
    }

    public Byte getCapacity() {
        return capacity;
    }

    public void setCapacity(Byte capacity) {
        this.capacity = capacity;
    }

    public void setAuthenticationTypes(List<DmAuthenticationType> authenticationTypes) {
        this.authenticationTypes = authenticationTypes;

    }

    public void setProxyTypes(List<DmProxyType> proxyTypes) {
        this.proxyTypes = proxyTypes;
    }
}
