/*
 * Maps a childless element with two optional attributes: a reason from DmReplacementFaildMessage
 * and free text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "reason", "furtherDescription" }, elements = {})
@Root(name = "DmReplacementFailure")
public class DmReplacementFailure {
    @Attribute(name = "furtherDescription", required = false)
    private String furtherDescription;
    // Enum attribute: the text must equal a DmReplacementFaildMessage constant name such as other;
    // a null value is left out on write, and @Order writes it before furtherDescription.
    @Attribute(name = "reason", required = false)
    private DmReplacementFaildMessage reason;

    public String getFurtherDescription() {
        return this.furtherDescription;
    }

    public DmReplacementFaildMessage getReason() {
        return this.reason;
    }

    public void setFurtherDescription(final String furtherDescription) {
        this.furtherDescription = furtherDescription;
    }

    public void setReason(final DmReplacementFaildMessage reason) {
        this.reason = reason;
    }
}
