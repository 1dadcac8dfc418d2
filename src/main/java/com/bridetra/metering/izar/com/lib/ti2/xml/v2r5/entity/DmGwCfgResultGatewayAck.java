package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmGwCfgResult_Gateway_Ack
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
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *  
 */
@Root(name = "DmGwCfgResult_Gateway_Ack")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData"})
public class DmGwCfgResultGatewayAck {

    
    // Only optional metaData entries and the optional name attribute exist here, so an empty
    // element is a complete acknowledgement. Entries are inline metaData elements directly under
    // the root.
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
        // The list is created on first access and the returned reference is live, so adding to it
        // changes what gets written.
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
     * Sets the value of the metaData property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmTaggedValue }
     *     
     */
    public void setMetaData(List<DmTaggedValue> value) {
        // The given list is stored as is. Null resets the field so the next getMetaData call
        // creates a new list.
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

}
