/*
 * Groups three optional gateway action sections (device, config and log) under one element. Each
 * is null unless present, and any subset may be set. @Order writes them as device, config, log.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
        attributes = {},
        elements = { "device", "config", "log" })
public class DmGwCfgActionGateway {

    @Element(name = "device", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayDevice device;

    @Element(name = "config", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayConfig config;

    @Element(name = "log", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmGwCfgActionGatewayLog log;

    // There is no lazy creation here. The getters return null for absent sections, so callers must
    // check before going further down.
    public DmGwCfgActionGatewayConfig getConfig() {
        return config;
    }

    public DmGwCfgActionGatewayDevice getDevice() {
        return device;
    }

    public DmGwCfgActionGatewayLog getLog() {
        return log;
    }

    public void setConfig(final DmGwCfgActionGatewayConfig config) {
        this.config = config;
    }

    public void setDevice(final DmGwCfgActionGatewayDevice device) {
        this.device = device;
    }

    public void setLog(final DmGwCfgActionGatewayLog log) {
        this.log = log;
    }

}
