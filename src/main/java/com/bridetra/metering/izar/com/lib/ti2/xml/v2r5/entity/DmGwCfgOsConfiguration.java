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
 * DmGwCfgOsConfiguration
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
 *         &lt;element ref="{http://www.bridetra-metering.com/}networkInterfaces"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceProxy"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceSmtp"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceLifetime"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceTimeSync"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceSyslog"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceUpdate"/>
 *         &lt;element ref="{http://www.bridetra-metering.com/}serviceAutoReboot"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *  
 */
@Root(name = "DmGwCfgOsConfiguration")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={"name"}, elements={"metaData","networkInterfaces","serviceProxy","serviceSmtp","serviceLifetime","serviceTimeSync","serviceSyslog","serviceUpdate","serviceAutoReboot"})
public class DmGwCfgOsConfiguration {

    // This list is inline and optional: zero or more metaData elements sit directly under the
    // root, ahead of every service element as @Order sets. If none are present on read, the field
    // stays null until getMetaData is called.
    @ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private List<DmTaggedValue> metaData;
    
    // This element and the seven service elements below are all required. Reading fails if any one
    // is missing, and writing fails if any one is null, so all eight must be set before
    // serializing.
    @Element(required = true, name = "networkInterfaces")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsNetworkInterfaces networkInterfaces;
    
    // The written order of these children comes from @Order, which lists them in the schema
    // sequence. Reordering the fields changes nothing; editing @Order does.
    @Element(required = true, name = "serviceProxy")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceProxy serviceProxy;
        
    @Element(required = true, name = "serviceSmtp")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceSmtp serviceSmtp;
        
    @Element(required = true, name = "serviceLifetime")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceLifetime serviceLifetime;
        
    @Element(required = true, name = "serviceTimeSync")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceTimeSync serviceTimeSync;
        
    @Element(required = true, name = "serviceSyslog")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceSyslog serviceSyslog;
        
    @Element(required = true, name = "serviceUpdate")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceUpdate serviceUpdate;
        
    @Element(required = true, name = "serviceAutoReboot")
	@Namespace(reference="http://www.bridetra-metering.com/")
    private DmGwOsServiceAutoReboot serviceAutoReboot;

    // Unlike the child elements, the name attribute has no @Namespace and is optional. When it is
    // null it is not written.
    @Attribute(name = "name", required=false)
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
        // A null list is replaced with an empty one, so callers can add entries without a null
        // check. An empty inline list writes no metaData elements.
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
     * Gets the value of the networkInterfaces property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsNetworkInterfaces }
     *     
     */
    public DmGwOsNetworkInterfaces getNetworkInterfaces() {
        // This returns null until the value is set or read, even though the element is required.
        return networkInterfaces;
    }

    /**
     * Gets the value of the serviceAutoReboot property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceAutoReboot }
     *     
     */
    public DmGwOsServiceAutoReboot getServiceAutoReboot() {
        return serviceAutoReboot;
    }

    /**
     * Gets the value of the serviceLifetime property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceLifetime }
     *     
     */
    public DmGwOsServiceLifetime getServiceLifetime() {
        return serviceLifetime;
    }

    
    /**
     * Gets the value of the serviceProxy property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceProxy }
     *     
     */
    public DmGwOsServiceProxy getServiceProxy() {
	    return serviceProxy;
	}

    /**
     * Gets the value of the serviceSmtp property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceSmtp }
     *     
     */
    public DmGwOsServiceSmtp getServiceSmtp() {
	    return serviceSmtp;
	}

    /**
     * Gets the value of the serviceSyslog property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceSyslog }
     *     
     */
    public DmGwOsServiceSyslog getServiceSyslog() {
        return serviceSyslog;
    }

    /**
     * Gets the value of the serviceTimeSync property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceTimeSync }
     *     
     */
    public DmGwOsServiceTimeSync getServiceTimeSync() {
        return serviceTimeSync;
    }

    /**
     * Gets the value of the serviceUpdate property.
     * 
     * @return
     *     possible object is
     *     {@link DmGwOsServiceUpdate }
     *     
     */
    public DmGwOsServiceUpdate getServiceUpdate() {
        return serviceUpdate;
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
        // This keeps the given list reference, not a copy. Passing null makes the next getMetaData
        // call start a fresh empty list.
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
     * Sets the value of the networkInterfaces property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsNetworkInterfaces }
     *     
     */
    public void setNetworkInterfaces(DmGwOsNetworkInterfaces value) {
        // Null is accepted here, but networkInterfaces is required, so the object would no longer
        // serialize. The same holds for every service setter below.
        this.networkInterfaces = value;
    }

    /**
     * Sets the value of the serviceAutoReboot property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceAutoReboot }
     *     
     */
    public void setServiceAutoReboot(DmGwOsServiceAutoReboot value) {
        this.serviceAutoReboot = value;
    }

    /**
     * Sets the value of the serviceLifetime property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceLifetime }
     *     
     */
    public void setServiceLifetime(DmGwOsServiceLifetime value) {
        this.serviceLifetime = value;
    }

    /**
     * Sets the value of the serviceProxy property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceProxy }
     *     
     */
    public void setServiceProxy(DmGwOsServiceProxy value) {
	    this.serviceProxy = value;
	}

    /**
     * Sets the value of the serviceSmtp property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceSmtp }
     *     
     */
    public void setServiceSmtp(DmGwOsServiceSmtp value) {
	    this.serviceSmtp = value;
	}

    /**
     * Sets the value of the serviceSyslog property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceSyslog }
     *     
     */
    public void setServiceSyslog(DmGwOsServiceSyslog value) {
        this.serviceSyslog = value;
    }

    /**
     * Sets the value of the serviceTimeSync property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceTimeSync }
     *     
     */
    public void setServiceTimeSync(DmGwOsServiceTimeSync value) {
        this.serviceTimeSync = value;
    }

    /**
     * Sets the value of the serviceUpdate property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmGwOsServiceUpdate }
     *     
     */
    public void setServiceUpdate(DmGwOsServiceUpdate value) {
        this.serviceUpdate = value;
    }

}
