/*
 * Maps the momoRoot element for the Simple XML framework: an optional MomoUplink, an optional
 * MomoDownlink and a required version attribute. On output momoUp is written before momoDown;
 * either or both may be null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "momoRoot")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"momoUp", "momoDown"}, attributes = {"version"})
public class MomoRoot {

    // Optional; left null when the input has no momoUp element.
    @Element(required = false, name = "momoUp")
    @Namespace(reference = "http://www.vendor.example/")
    private MomoUplink momoUp;

    @Element(required = false, name = "momoDown")
    @Namespace(reference = "http://www.vendor.example/")
    private MomoDownlink momoDown;

    // Required attribute: reading fails without it and writing fails while it is null.
    @Attribute(required = true, name = "version")
    private String version;

    public MomoRoot() {
        super();
    }

    public MomoDownlink getMomoDown() {
        return momoDown;
    }

    public MomoUplink getMomoUp() {
        return momoUp;
    }

    public String getVersion() {
        return version;
    }

    public void setMomoDown(MomoDownlink momoDown) {
        this.momoDown = momoDown;
    }

    public void setMomoUp(MomoUplink momoUp) {
        this.momoUp = momoUp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
