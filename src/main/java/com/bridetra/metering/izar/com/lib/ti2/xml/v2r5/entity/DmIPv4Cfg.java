/*
 * Simple XML mapping of an IPv4 setting with two optional child elements, "dynamic" then "static",
 * both in the bridetra namespace; the class itself does not require either one or prevent both
 * from being set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * IPv4 configuration.
 */
@Root(name = "DmIPv4Cfg")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"dynamic", "static"}, attributes = {})
public class DmIPv4Cfg {

    /** Dynamic configuration. */
    @Element(name = "dynamic", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmIpv4CfgDynamic dynamic;

    /** Static configuration. */
    @Element(name = "static", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmIpv4CfgStatic _static;

    /**
     * @return the dynamic
     */
    public DmIpv4CfgDynamic getDynamic() {
        // Returns null when no "dynamic" element was read or set; no default object is created
        // here.
        return dynamic;
    }

    /**
     * @return the static
     */
    public DmIpv4CfgStatic getStatic() {
        // The field is named _static because static is a Java keyword; the annotation still binds
        // it to the "static" element.
        return _static;
    }

    /**
     * @param dynamic the dynamic to set
     */
    public void setDynamic(final DmIpv4CfgDynamic dynamic) {
        // Null is accepted, since the element is optional.
        this.dynamic = dynamic;
    }

    /**
     * @param staticCfg the static to set
     */
    public void setStatic(final DmIpv4CfgStatic staticCfg) {
        // No this. is needed because the parameter name staticCfg differs from the field name.
        _static = staticCfg;
    }

}
