/*
 * Captures proxy-server configuration capabilities for Simple XML mapping, where capacity and
 * authentication types must be present and proxy types may be omitted. It matches the MQTT
 * capability class without the verbose element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigProxyServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "authenticationTypes", "proxyTypes" })
public class DmConfigProxyServersCapabilities {

    @Element(required = true, name = "authenticationTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationTypes authenticationTypes;

    // The Byte type bounds capacity to -128..127.
    @Element(required = true, name = "capacity")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    // The field is null when the input has no proxyTypes element, and a null value is omitted on
    // write.
    @Element(required = false, name = "proxyTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyTypes proxyTypes;

    public DmAuthenticationTypes getAuthenticationTypes() {
	return authenticationTypes;
    }

    public Byte getCapacity() {
	return capacity;
    }

    public DmProxyTypes getProxyTypes() {
	return proxyTypes;
    }

    public void setAuthenticationTypes(final DmAuthenticationTypes value) {
	this.authenticationTypes = value;
    }

    public void setCapacity(final Byte value) {
	this.capacity = value;
    }

    public void setProxyTypes(final DmProxyTypes value) {
	this.proxyTypes = value;
    }

}
