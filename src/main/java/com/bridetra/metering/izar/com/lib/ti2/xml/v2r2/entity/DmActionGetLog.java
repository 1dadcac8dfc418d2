/*
 * Maps the DmActionGetLog element with one optional dataActuality child kept as raw text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "dataActuality" }, attributes = {})
@Root(name = "DmActionGetLog")
public class DmActionGetLog
{

    // Optional: if it is absent on read the field stays null, and a null value is left out when
    // writing; its content is not parsed here.
    @Element(name = "dataActuality", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String dataActuality;

    public String getDataActuality()
    {
        return dataActuality;
    }

    public void setDataActuality(
            String dataActuality)
    {
        this.dataActuality = dataActuality;
    }

}
