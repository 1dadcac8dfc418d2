/*
 * Same two-branch shape as DmIPv4Cfg but with the IPv6 types: optional dynamic and static
 * children, written dynamic first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"dynamic", "static"})
@Root(name = "DmIPv6Cfg")
public class DmIPv6Cfg {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "dynamic", required = false)
    private DmIpv6CfgDynamic dynamic;

    // static is reserved in Java, hence the underscore; the annotation keeps the element name
    // static, and getStatic and setStatic hide the field name.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "static", required = false)
    private DmIpv6CfgStatic _static;

    public DmIpv6CfgDynamic getDynamic() {
        return dynamic;
    }

    public DmIpv6CfgStatic getStatic() {
        return _static;
    }

    public void setDynamic(DmIpv6CfgDynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setStatic(DmIpv6CfgStatic _static) {
        this._static = _static;
    }
}
