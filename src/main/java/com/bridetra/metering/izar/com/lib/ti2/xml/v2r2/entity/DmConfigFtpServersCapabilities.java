/*
 * Holds what an FTP server configuration may offer, as read from or written to XML by Simple XML.
 * Capacity and authentication types are mandatory, while modes, proxy types and the verbose flag
 * may be absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigFtpServersCapabilities")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "capacity", "authenticationTypes", "modes", "proxyTypes", "verbose" })
public class DmConfigFtpServersCapabilities {

    @Element(required = true, name = "authenticationTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationTypes authenticationTypes;

    // The Byte range of -128..127 caps capacity, so an input value such as 300 fails to parse.
    @Element(required = true, name = "capacity")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;

    // Optional elements stay null when they are missing from the input and are left out of the
    // output while null, so callers must check for null.
    @Element(required = false, name = "modes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmFtpModes modes;

    @Element(required = false, name = "proxyTypes")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmProxyTypes proxyTypes;

    @Element(required = false, name = "verbose")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Boolean verbose;

    public DmAuthenticationTypes getAuthenticationTypes() {
	return authenticationTypes;
    }

    public Byte getCapacity() {
	return capacity;
    }

    public DmFtpModes getModes() {
	return modes;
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

    public void setModes(final DmFtpModes value) {
	this.modes = value;
    }

    public void setProxyTypes(final DmProxyTypes value) {
	this.proxyTypes = value;
    }

    public void setVerbose(final Boolean value) {
	this.verbose = value;
    }

}
