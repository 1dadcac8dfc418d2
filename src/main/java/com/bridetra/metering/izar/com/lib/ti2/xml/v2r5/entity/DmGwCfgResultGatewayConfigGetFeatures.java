package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmGwCfgResult_Gateway_Config_GetFeatures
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
 *         &lt;element ref="{http://www.bridetra-metering.com/}metaData" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}features" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *  
 */
@Root(name = "DmGwCfgResult_Gateway_Config_GetFeatures")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData","features"})
public class DmGwCfgResultGatewayConfigGetFeatures {


    // Two inline lists sit side by side under the root, metaData entries first and then features
    // entries, as @Order sets. Their distinct entry names let the reader tell them apart.
    @ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    // Each DmGatewayFeature is written as a features element directly under the root. If no entry
    // is present on read, the field stays null.
    @ElementList(entry = "features", inline = true, required = false, name = "features")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmGatewayFeature> features;
    @Attribute(name = "name", required=false)
    private String name;

    /**
     * Gets the value of the features property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre class="brush:java">
     *    getFeatures().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DmGatewayFeature }
     * 
     * @return List<DmGatewayFeature> features
     */
    public List<DmGatewayFeature> getFeatures() {
        // This returns an empty live list when nothing was read or set. Items added to it are
        // written on serialization.
        if (features == null) {
            features = new ArrayList<DmGatewayFeature>();
        }
        return this.features;
    }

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
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGatewayFeature }
     *     
     */
    public void setFeatures(List<DmGatewayFeature> value) {
        // The caller's list is kept, not a copy. Null resets the field so the next getter call
        // creates a new list.
        this.features = value;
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
