package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigIdentification")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "description" })
public class DmConfigIdentification {

    // Required: reading fails without a description element, and writing fails while this is still
    // null.
    @Element(required = true, name = "description")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description;

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
	return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescription(final String value) {
	this.description = value;
    }

}
