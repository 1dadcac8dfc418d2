package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmActionReboot.
 */
@Root(name = "DmActionReboot")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "message" })
public class DmActionReboot
{

    /** The message. */
    // ---------------------------------------------------------------------- private attributes (details).
    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    // ---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the message.
     *
     * @return the message
     */
    public String getMessage()
    {
        // The message is optional, and a null value leaves out the element. Only the root name
        // sets this class apart from DmActionShutdown.
        return message;
    }

    // ---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the message.
     *
     * @param message the new message
     */
    public void setMessage(final String message)
    {
        this.message = message;
    }

}
