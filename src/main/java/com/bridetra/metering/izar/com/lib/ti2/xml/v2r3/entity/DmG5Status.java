/*
 * Status pair mapped to XML by the Simple framework: a required code element, then an optional
 * free-text message. @Order fixes that order, not the field positions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"code", "message"})
@Root(name = "DmG5Status")
public class DmG5Status {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "code", required = true)
    private DmG5StatusCode code;

    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "message", required = false)
    private String message;

    public DmG5StatusCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(DmG5StatusCode code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
