/*
 * Maps the DmActionShutdown element with one optional free-text message child, the same shape as
 * DmActionReboot.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "message" }, attributes = {})
@Root(name = "DmActionShutdown")
public class DmActionShutdown
{

    // Null when absent on read; a null message is skipped when writing.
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
