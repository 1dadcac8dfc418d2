/*
 * Maps a proxy server entry in which id, host, port and type are required children and
 * authentication is optional, written in that order. The field order differs from the output
 * order, which @Order alone decides. Host and authentication are nested DmHost and
 * DmAuthentication objects.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProxyServer")
@Order(elements = {"id", "host", "port", "type", "authentication"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmProxyServer {

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public DmHost getHost() {
        return host;
    }

    public Byte getId() {
        return id;
    }

    public Integer getPort() {
        return port;
    }

    public DmProxyType getType() {
        return type;
    }

    public void setAuthentication(DmAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setHost(DmHost host) {
        this.host = host;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public void setType(DmProxyType type) {
        this.type = type;
    }

    // Optional: null means the element was absent, and nothing is written for it.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "authentication", required = false)
    private DmAuthentication authentication;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "host", required = true)
    private DmHost host;

    // Byte holds -128 to 127, so ids outside that range cannot be read.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "id", required = true)
    private Byte id;

    // An Integer with no range check here, so any int value in the XML is accepted as is.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "port", required = true)
    private Integer port;

    // The text must be one of the DmProxyType constant names.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "type", required = true)
    private DmProxyType type;

}
