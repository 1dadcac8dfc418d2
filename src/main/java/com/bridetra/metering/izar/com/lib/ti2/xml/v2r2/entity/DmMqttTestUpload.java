/*
 * Maps the DmMqttTestUpload XML element with Simple XML. It holds an mqttServer child that must be
 * present, followed by an optional proxyServer child, both in the class's namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMqttTestUpload")
@Order(elements = { "mqttServer", "proxyServer" })
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmMqttTestUpload {

    public DmMqttServer getMqttServer() {
        return mqttServer;
    }

    public DmProxyServer getProxyServer() {
        return proxyServer;
    }

    public void setMqttServer(DmMqttServer mqttServer) {
        this.mqttServer = mqttServer;
    }

    public void setProxyServer(DmProxyServer proxyServer) {
        this.proxyServer = proxyServer;
    }

    // Mandatory, so Simple refuses to read a DmMqttTestUpload that has no mqttServer element.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "mqttServer", required = true)
    private DmMqttServer mqttServer;

    // Optional, so when the element is absent from the input this field stays null and callers of
    // getProxyServer must handle null.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "proxyServer", required = false)
    private DmProxyServer proxyServer;

}
