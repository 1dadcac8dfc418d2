package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only the Id and Target attributes are mapped, and no child elements are declared. Both
 * attributes are optional and read back as null when absent.
 */
@Root(name = "EncryptionPropertyType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Id", "Target"}, elements = {})
public class EncryptionPropertyType {

    @Attribute(name = "Id", required = false)
    private String id;
    // Target is kept as given. Nothing here resolves it or checks what it points to.
    @Attribute(name = "Target", required = false)
    private String target;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Gets the value of the target property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTarget() {
        return target;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTarget(String value) {
        this.target = value;
    }

}
