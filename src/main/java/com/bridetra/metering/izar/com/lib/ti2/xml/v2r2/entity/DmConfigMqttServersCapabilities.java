/*
 * Describes the capabilities offered for MQTT server configuration as a Simple XML mapping, with
 * required capacity and authentication types and an optional proxy types element and verbose flag.
 * It repeats the FTP server capability layout without the modes element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigMqttServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "authenticationTypes", "proxyTypes", "verbose" })
public class DmConfigMqttServersCapabilities {

    @Element(required = true, name = "authenticationTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationTypes authenticationTypes;

    // The Byte type accepts only -128..127, so an input capacity of 128 fails to parse.
    @Element(required = true, name = "capacity")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    @Element(required = false, name = "proxyTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyTypes proxyTypes;

    // The boxed Boolean gives three states: true, false, or null when the element was absent.
    @Element(required = false, name = "verbose")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean verbose;

    public DmAuthenticationTypes getAuthenticationTypes() {
	return authenticationTypes;
    }

    public Byte getCapacity() {
	return capacity;
    }

    public DmProxyTypes getProxyTypes() {
	return proxyTypes;
    }

    public Boolean getVerbose() {
	return verbose;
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

    public void setVerbose(final Boolean value) {
	this.verbose = value;
    }

}
