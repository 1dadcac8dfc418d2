/*
 * Groups the optional data connector configurations: a g5Mqtt child and a fileServer child,
 * written in that order. Both may be present, or one, or neither; nothing here enforces a choice
 * between them. A child missing from the XML reads as null, so callers must null-check both
 * getters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Type containing all data connector types
 */
@Root(name = "DmDataConnector")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"g5Mqtt", "fileServer"}, attributes = {})
public class DmDataConnector {

    @Element(required = false, name = "fileServer")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataConnectorFileServer fileServer = null;

    // DmDataConnectorG5Mqtt has no fields, so its element carries nothing beyond its presence.
    @Element(required = false, name = "g5Mqtt")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataConnectorG5Mqtt g5Mqtt = null;

    public DmDataConnectorFileServer getFileServer() {
        return fileServer;
    }

    public DmDataConnectorG5Mqtt getG5Mqtt() {
        return g5Mqtt;
    }

    public void setFileServer(DmDataConnectorFileServer fileServer) {
        this.fileServer = fileServer;
    }

    public void setG5Mqtt(DmDataConnectorG5Mqtt g5Mqtt) {
        this.g5Mqtt = g5Mqtt;
    }

}
