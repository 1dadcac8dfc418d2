package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmGwCfgAction_User_Update
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre class="brush:xml">
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="metaData" type="{http://www.bridetra-metering.com/}DmTaggedValue" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}user"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *  
 */
@Root(name = "DmGwCfgAction_User_Update")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData","user"})
public class DmGwCfgActionUserUpdate {

    // The @Order annotation on the class sets the written sequence, not field position. That
    // sequence is the name attribute, then every metaData entry, then user. Because user is
    // required, reading fails if it is absent, and writing fails while it is null.
    @Element(required = true, name = "user")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmUserDesc user;
    // This list is inline, so each DmTaggedValue is written as its own metaData element directly
    // under the root, with no wrapper. If no entry is present on read, the field stays null.
    @ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    
    @Attribute(required = false, name = "name")
    private String name;

    /**
     * Gets the value of the metaData property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre class="brush:java">
     *    getMetaData().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DmTaggedValue }
     * 
     * @return List<DmTaggedValue> metaData
     */
    public List<DmTaggedValue> getMetaData() {
        // A null list, whether never read or cleared by setMetaData(null), is replaced here by an
        // empty one. Callers therefore never get null.
        if (metaData == null) {
            metaData = new ArrayList<DmTaggedValue>();
        }
        return this.metaData;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return String name
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link DmUserDesc }
     *     
     */
    public DmUserDesc getUser() {
        return user;
    }

    /**
     * Sets the value of the metaData property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmTaggedValue }
     *     
     */
    public void setMetaData(List<DmTaggedValue> value) {
        // The caller's list itself is stored, not a copy, so later changes to it show up in this
        // object.
        this.metaData = value;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmUserDesc }
     *     
     */
    public void setUser(DmUserDesc value) {
        this.user = value;
    }

}
