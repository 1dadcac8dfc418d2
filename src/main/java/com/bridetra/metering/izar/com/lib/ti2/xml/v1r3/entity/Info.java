/*
 * Maps an info element whose four string attributes and one nested identification element are all
 * optional, so any of them may be null after a read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Attributes are written in the order time, source, target, subtype, and identification is the
 * sole child element.
 */
@Root(name = "info")
@Order(elements = { "identification" }, attributes = { "time", "source", "target", "subtype" })
public class Info {

    @Element(name = "identification", required = false)
    private Identification identification;
    @Attribute(name = "source", required = false)
    private String source;
    @Attribute(name = "subtype", required = false)
    private String subtype;
    @Attribute(name = "target", required = false)
    private String target;
    // time is kept as the raw attribute string; no date parsing happens here.
    @Attribute(name = "time", required = false)
    private String time;

    // Returns null when no identification child was read or set, so callers need a null check.
    public Identification getIdentification() {
        return identification;
    }

    public String getSource() {
        return source;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTarget() {
        return target;
    }

    public String getTime() {
        return time;
    }

    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
