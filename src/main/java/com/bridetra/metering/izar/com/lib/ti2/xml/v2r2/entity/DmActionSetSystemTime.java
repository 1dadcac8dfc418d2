/*
 * Maps the DmActionSetSystemTime element with one required time child held as plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "time" }, attributes = {})
@Root(name = "DmActionSetSystemTime")
public class DmActionSetSystemTime
{

    // No date parsing happens here; the string is read and written unchanged, and a missing time
    // element makes reading fail.
    @Element(name = "time", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String time;

    public String getTime()
    {
        return time;
    }

    public void setTime(
            String time)
    {
        this.time = time;
    }

}
