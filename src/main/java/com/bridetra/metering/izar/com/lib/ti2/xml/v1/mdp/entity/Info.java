/*
 * Binds the info element of this package. It has the same four optional string attributes and
 * attribute order as Info in the ldp package, but it is a separate type, so the two cannot be
 * swapped for each other.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(
        elements = {  },
        attributes = { "time", "source", "target", "subtype" }
)
@Root(
        name = "info"
)
public class Info {
    // Absent attributes stay null, and null ones are left out on write.
    @Attribute(
            name = "source",
            required = false
    )
    private String source;

    @Attribute(
            name = "subtype",
            required = false
    )
    private String subtype;

    @Attribute(
            name = "target",
            required = false
    )
    private String target;

    // time is unparsed text, so no date format is enforced.
    @Attribute(
            name = "time",
            required = false
    )
    private String time;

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
