/*
 * Holder for an optional dynamic and an optional static IPv4 configuration; as far as this class
 * goes, either, both or neither may be present.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {}, elements = {"dynamic", "static"})
@Root(name = "DmIPv4Cfg")
public class DmIPv4Cfg {
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "dynamic", required = false)
    private DmIpv4CfgDynamic dynamic;

    // The field is named _static because static is a Java keyword; the XML element name comes from
    // the annotation, and the accessors drop the underscore.
    @Namespace(reference = "http://www.vendor.example/")
    @Element(name = "static", required = false)
    private DmIpv4CfgStatic _static;

    public DmIpv4CfgDynamic getDynamic() {
        return dynamic;
    }

    public DmIpv4CfgStatic getStatic() {
        return _static;
    }

    public void setDynamic(DmIpv4CfgDynamic dynamic) {
        this.dynamic = dynamic;
    }

    public void setStatic(DmIpv4CfgStatic _static) {
        this._static = _static;
    }
}
