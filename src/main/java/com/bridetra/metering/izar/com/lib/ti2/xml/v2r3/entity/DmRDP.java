package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmRDP complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   Radio Device Protocol payload
*   DmRDP complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
* 	<xs:complexType name="DmRDP">
*		<xs:sequence>
*			<xs:element name="deviceIds" type="xs:string" minOccurs="0" maxOccurs="unbounded"/>
*			<xs:element name="meters" type="xi:DmMeter" minOccurs="0" maxOccurs="unbounded"/>
*		</xs:sequence>
*		<xs:attribute name="ContentType" type="xi:DmTelegramContentType" use="optional"/>
*		<xs:attribute name="version" type="xs:string" use="required"/>
*		<xs:attribute name="dataActuality" type="xs:dateTime" use="optional"/>
*	</xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmRDP")
@Order(
   elements = {
		   "deviceIds", 
		   "meters" 
		   
   },
   attributes = {
		   "ContentType", 
		   "version", 
		   "dataActuality" 
		   
   }  
)
public class DmRDP {
	
	// This is an inline string list: each id is a separate deviceIds element holding plain text,
	// with no wrapper. The list may be empty.
	@ElementList(entry="deviceIds", inline=true, name="deviceIds" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<String> deviceIds;
	
	// This is an inline list of DmMeter. Each meter is its own meters element, written after all
	// deviceIds.
	@ElementList(entry="meters", inline=true, name="meters" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeter> meters;
	
	// The XML name is capitalized ContentType while the field is contentType. The annotation name,
	// not the field name, decides the attribute.
	@Attribute(required = false, name = "ContentType")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTelegramContentType contentType;
	// version is the only required attribute, so a null version fails on write.
	@Attribute(required = true, name = "version")
    private String version;
	// The dateTime text is kept as given; nothing here parses it.
	@Attribute(required = false, name = "dataActuality")
    private String dataActuality;

    /**
     * Gets the value of the deviceIds property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceIds().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     */
    public java.util.List<String> getDeviceIds() {
        // The list is created on first access, so this getter never returns null.
        if (deviceIds == null) {
        	deviceIds = new java.util.ArrayList<String>();
        }
        return this.deviceIds;
    }

    /**
     * Gets the value of the meters property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMeters().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmMeter }
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeter> getMeters() {
        // Like getDeviceIds, this creates the list lazily and returns the live list.
        if (meters == null) {
        	meters = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeter>();
        }
        return this.meters;
    }

    /**
     * Gets the value of the contentType property.
     * 
     * @return
     *     possible object is
     *     {@link DmTelegramContentType }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTelegramContentType getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmTelegramContentType }
     *     
     */
    public void setContentType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTelegramContentType value) {
        this.contentType = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the dataActuality property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataActuality() {
        return dataActuality;
    }

    /**
     * Sets the value of the dataActuality property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataActuality(String value) {
        this.dataActuality = value;
    }

	// Keeps the caller's list, not a copy. Null is replaced with a new empty list on the next
	// getDeviceIds call.
	public void setDeviceIds(java.util.List<String> deviceIds) {
		this.deviceIds = deviceIds;
	}

	// Uses the same reference semantics as setDeviceIds.
	public void setMeters(java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeter> meters) {
		this.meters = meters;
	}

}
