/*
 * Maps the DmActionReboot element with one optional free-text message child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "message" }, attributes = {})
@Root(name = "DmActionReboot")
public class DmActionReboot
{
    // A missing message element reads as null, and a null message is not written, which leaves an
    // empty element.
    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String message;

    public String getMessage()
    {
        return message;
    }

    public void setMessage(
            String message)
    {
        this.message = message;
    }

}
