/*
 * Describes a shutdown request whose only content is an optional text message, mapped by Simple
 * XML in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionShutdown")
@Order(elements = "message")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionShutdown {

    /**
     * When message is null, Simple XML omits the element, so an empty shutdown request is still
     * valid.
     */
    @Element(name = "message", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
