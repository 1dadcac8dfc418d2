/*
 * Pairs a numeric code with a message text as two child elements, code first, both in the class
 * namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "code", "message" })
@Root(name = "DmStatusMessage")
public class DmStatusMessage {
    // Both elements are required by default, so reading fails if either is missing; the boxed
    // Integer still lets an unset code stay null in Java.
    @Element(name = "code")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer code;

    @Element(name = "message")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
