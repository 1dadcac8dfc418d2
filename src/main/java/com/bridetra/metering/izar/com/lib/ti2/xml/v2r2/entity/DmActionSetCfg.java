/*
 * Maps the DmActionSetCfg element, which wraps exactly one required configuration child of type
 * DmDeviceConfiguration.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "configuration" }, attributes = {})
@Root(name = "DmActionSetCfg")
public class DmActionSetCfg
{

    // Required: reading a DmActionSetCfg that has no configuration child fails in the framework.
    @Element(name = "configuration", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDeviceConfiguration configuration;

    // Returns the nested object itself, so changes to it affect this element.
    public DmDeviceConfiguration getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(
            DmDeviceConfiguration configuration)
    {
        this.configuration = configuration;
    }

}
