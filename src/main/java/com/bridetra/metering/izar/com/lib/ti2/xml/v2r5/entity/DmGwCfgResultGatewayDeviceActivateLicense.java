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
 * The status and hasValideLicense elements are required; the other children and the name attribute
 * are optional. They are written in the order metaData, status, hasValideLicense, licenseKey,
 * expirationDate, features.
 */
@Root(name = "DmGwCfgResult_Gateway_Device_ActivateLicense")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData","status","hasValideLicense","licenseKey","expirationDate","features"})
public class DmGwCfgResultGatewayDeviceActivateLicense {

    @ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    // Reading fails without a status element, and writing fails while status is null.
    @Element(required = true, name = "status")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmStatusMessage status;
    // This is a Boolean wrapper, so it is null until set or read even though the element is
    // required. Unboxing the getter's result to boolean before then throws NullPointerException,
    // and writing while it is null fails.
    @Element(required = true, name = "hasValideLicense")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private Boolean hasValideLicense;
    @Element(required = false, name = "licenseKey")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private String licenseKey;
    // The raw element text is kept; no date parsing takes place in this class.
    @Element(required = false, name = "expirationDate")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private String expirationDate;
    // Each string in the list becomes its own features element directly under the root, with the
    // string as its text.
    @ElementList(entry = "features", inline = true, required = false, name = "features")
    @Namespace(reference="http://www.bridetra-metering.com/")
    private List<String> features;
    @Attribute(name = "name", required=false)
    private String name;
    
    /**
     * Gets the value of the expirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpirationDate() {
        return expirationDate;
    }
    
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
     * {@link String }
     * 
     * @return List<String> features
     */
    public List<String> getFeatures() {
        // The list is created lazily, so it is never null and the returned reference is live.
        if (features == null) {
            features = new ArrayList<String>();
        }
        return this.features;
    }

    /**
     * Gets the value of the hasValideLicense property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getHasValideLicense() {
        return hasValideLicense;
    }

    /**
     * Gets the value of the licenseKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLicenseKey() {
        return licenseKey;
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
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link DmStatusMessage }
     *     
     */
    public DmStatusMessage getStatus() {
        return status;
    }

    /**
     * Sets the value of the expirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpirationDate(String value) {
        this.expirationDate = value;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFeatures(List<String> value) {
        this.features = value;
    }

    /**
     * Sets the value of the hasValideLicense property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHasValideLicense(Boolean value) {
        // Null is accepted here but breaks serialization, because the element is required.
        this.hasValideLicense = value;
    }

    /**
     * Sets the value of the licenseKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLicenseKey(String value) {
        this.licenseKey = value;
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

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmStatusMessage }
     *     
     */
    public void setStatus(DmStatusMessage value) {
        this.status = value;
    }

}
