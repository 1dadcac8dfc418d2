package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSource")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "sourceId" })
public class DmSource {

    // An attribute, so it carries no namespace. It must be present on read, and as a Byte it is
    // limited to -128 to 127.
    @Attribute(name = "sourceId", required = true)
    private Byte sourceId;

    public DmSource() {
    }

    public Byte getSourceId() {
        return sourceId;
    }

    public void setSourceId(final Byte sourceId) {
        this.sourceId = sourceId;
    }
}
