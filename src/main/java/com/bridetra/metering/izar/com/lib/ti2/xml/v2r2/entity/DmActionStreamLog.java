/*
 * Maps the DmActionStreamLog element: a required active flag and an optional interval, written in
 * that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "active", "interval" }, attributes = {})
@Root(name = "DmActionStreamLog")
public class DmActionStreamLog
{

    // A boxed Boolean, so it can be null before reading or after setActive(null); reading fails if
    // the element is missing.
    @Element(name = "active", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Boolean active;
    // A Byte holds only -128 to 127, so text outside that range fails to read.
    @Element(name = "interval", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte    interval;

    public Boolean getActive()
    {
        return active;
    }

    public Byte getInterval()
    {
        return interval;
    }

    public void setActive(
            Boolean active)
    {
        this.active = active;
    }

    public void setInterval(
            Byte interval)
    {
        this.interval = interval;
    }

}
