/*
 * Wraps one device configuration as the body of a set-configuration request. Simple XML writes it
 * as a single required configuration child in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionSetCfg")
@Order(elements = "configuration")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionSetCfg {

    /**
     * Because this is required = true, reading XML without a configuration element fails, and so
     * does writing while this field is null.
     */
    @Element(name = "configuration", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceConfiguration configuration;

    public DmDeviceConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(DmDeviceConfiguration configuration) {
        this.configuration = configuration;
    }
}
