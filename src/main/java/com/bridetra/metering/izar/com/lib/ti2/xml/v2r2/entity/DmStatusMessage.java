/*
 * Pairs a numeric status code with its message text for XML mapping by Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmStatusMessage")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "code", "message" })
public class DmStatusMessage {

    // Both elements are required, so a document lacking code or message is rejected when read. In
    // the output, code always comes before message, following @Order.
    @Element(name = "code", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer code;

    @Element(name = "message", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    public DmStatusMessage() {
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(final Integer code) {
        this.code = code;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
