package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EncryptionPropertiesType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"Id"}, elements = {"EncryptionProperty"})
public class EncryptionPropertiesType {

    // An inline list: each EncryptionProperty element sits directly under this element, with no
    // wrapper element. Because it is marked required, the field must not be null when written.
    @ElementList(name="EncryptionProperty", inline = true, entry = "EncryptionProperty", required = true)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private List<EncryptionPropertyType> encryptionProperty;
    // Optional, and written unqualified because it has no @Namespace.
    @Attribute(name = "Id", required = false)
    private String id;

    /**
     * Gets the value of the encryptionProperty property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEncryptionProperty().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EncryptionPropertyType }
     *
     *
     * @return
     *     The value of the encryptionProperty property.
     */
    public List<EncryptionPropertyType> getEncryptionProperty() {
        // Lazy creation means this getter never returns null, even after
        // setEncryptionProperty(null) or a read that left the field unset. The new list is kept
        // for later calls.
        if (encryptionProperty == null) {
            encryptionProperty = new ArrayList<EncryptionPropertyType>();
        }
        return this.encryptionProperty;
    }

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

    // Stores the given list itself, not a copy, so later changes to that list show through this
    // object. Null is stored as is until the next getter call.
    public void setEncryptionProperty(List<EncryptionPropertyType> encryptionProperty) {
        this.encryptionProperty = encryptionProperty;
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

}
