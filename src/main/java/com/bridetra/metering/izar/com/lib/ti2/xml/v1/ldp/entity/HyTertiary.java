/*
 * Maps the hyTertiary root element for the Simple XML framework: an optional info child, a
 * required ldp child and an optional version attribute. When written, elements follow the order
 * info then ldp, as set by @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.ldp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(
		elements = { "info", "ldp" },
		attributes = { "version" }
)
@Root(
		name = "hyTertiary"
)
public class HyTertiary {

    @Element(
            name = "info",
            required = false
    )
    private Info info;

    // Required, unlike info, so the serializer rejects a document that lacks an ldp element rather
    // than leaving this field null.
    @Element(
            name = "ldp",
            required = true
    )
    private Ldp ldp;

    @Attribute(
            name = "version",
            required = false
    )
    private String version;

    public Info getInfo() {
        return info;
    }

    public Ldp getLdp() {
        return ldp;
    }

    public String getVersion() {
        return version;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLdp(Ldp ldp) {
        this.ldp = ldp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
