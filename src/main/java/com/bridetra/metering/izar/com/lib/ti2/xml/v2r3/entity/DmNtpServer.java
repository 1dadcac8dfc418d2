package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmNtpServer complex type.
* <p/>
* <p/>
* The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmNtpServer complex type
*  
* <pre> 
*  ====================================================================================== 
* {@code
*  
*  <xs:complexType name="DmNtpServer">
*    <xs:sequence>
*      <xs:element name="host" type="xi:DmHost"/>
*      <xs:element name="version" type="xs:string" minOccurs="0"/>
*      <xs:element name="key" type="xi:DmNtpKey" minOccurs="0" maxOccurs="unbounded"/>
*      <xs:element name="ntpOptions" type="xi:DmOption" minOccurs="0" maxOccurs="unbounded"/>
*      <xs:element name="active" type="xs:boolean" default="true" minOccurs="0"/>
*    </xs:sequence>
*  </xs:complexType>
*  }
*   ======================================================================================
*   </pre>
*  
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmNtpServer")
@Order(
   elements = {
		   "host", 
		   "version", 
		   "key", 
		   "ntpOptions", 
		   "active" 
		   
   },
   attributes = {
		   
   }  
)
public class DmNtpServer {

	// Elements appear in the order host, version, key, ntpOptions, active. Only host is required;
	// the rest may be absent.
	@Element(required = true, name = "host")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmHost host;

	@Element(required = false, name = "version")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String version;
	
	// This is an inline list: each DmNtpKey is a repeated key element with no wrapper element
	// around the group. Zero entries are allowed because required is false.
	@ElementList(entry="key", inline=true, name="key" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKey> key;
	
	// Uses the same inline layout as key. Each option becomes its own ntpOptions element.
	@ElementList(entry="ntpOptions", inline=true, name="ntpOptions" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmOption> ntpOptions;

	// An absent element leaves null here. This class does not fill in the schema default of true,
	// so callers decide what null means.
	@Element(required = false, name = "active")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private java.lang.Boolean active;
	

    /**
     * Gets the value of the host property.
     * 
     * @return
     *     possible object is
     *     {@link DmHost }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmHost getHost() {
        return host;
    }

    /**
     * Sets the value of the host property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmHost }
     *     
     */
    public void setHost(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmHost value) {
        this.host = value;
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
     * Gets the value of the key property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmNtpKey }
     * 
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKey> getKey() {
        // The list is created on first access, so this getter never returns null and callers can
        // add to it directly.
        if (key == null) {
            key = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKey>();
        }
        return this.key;
    }

    /**
     * Gets the value of the ntpOptions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNtpOptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmOption }
     * 
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmOption> getNtpOptions() {
        if (ntpOptions == null) {
            ntpOptions = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmOption>();
        }
        return this.ntpOptions;
    }

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public java.lang.Boolean getActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setActive(java.lang.Boolean value) {
        this.active = value;
    }

	// Stores the caller's list itself, not a copy, so later changes to that list show up here.
	// Null is allowed; the next getKey call then installs a new empty list.
	public void setKey(java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKey> key) {
		this.key = key;
	}

	// Works like setKey: the reference is kept, and null is replaced on the next getNtpOptions
	// call.
	public void setNtpOptions(java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmOption> ntpOptions) {
		this.ntpOptions = ntpOptions;
	}

	
}
