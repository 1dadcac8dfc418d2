/*
 * Records why a replacement failed as two optional attributes on an empty DmReplacementFailure
 * element: an enum reason and a free-text furtherDescription.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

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

    // Converted by constant name, so a reason value in the XML that matches no
    // DmReplacementFailedReason constant makes reading fail.
    @Attribute(name = "reason", required = false)
    private DmReplacementFailedReason reason;

    public String getFurtherDescription() {
        return furtherDescription;
    }

    public DmReplacementFailedReason getReason() {
        return reason;
    }

    public void setFurtherDescription(String furtherDescription) {
        this.furtherDescription = furtherDescription;
    }

    public void setReason(DmReplacementFailedReason reason) {
        this.reason = reason;
    }
}
