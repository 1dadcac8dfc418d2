/*
 * Holds a single required DmNtpKeyType in a type child. Unlike the list wrappers beside it, only
 * one value fits.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNtpKeyTypes")
@Order(elements = {"type"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNtpKeyTypes {

    public DmNtpKeyType getType() {
        return type;
    }

    public void setType(DmNtpKeyType type) {
        this.type = type;
    }

    // Required, so a DmNtpKeyTypes element without a type child is rejected when read.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @Element(name = "type", required = true)
    private DmNtpKeyType type;

}
