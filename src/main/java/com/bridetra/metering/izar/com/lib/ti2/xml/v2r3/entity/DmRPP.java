package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmRPP complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
 Radio Program Protocol is part of the Wireless Meter Protocol
 DmRPP complex type
* <pre>
*{@code
*  ======================================================================================
* <xs:complexType name="DmRPP">
*		<xs:sequence>
*			<xs:element name="sd" type="xi:DmSensorData" minOccurs="0" maxOccurs="unbounded"/>
*			<xs:element name="md" type="xi:DmMeterData" minOccurs="0" maxOccurs="unbounded"/>
*		</xs:sequence>
*		<xs:attribute name="version" type="xs:string" use="required"/>
*	</xs:complexType>
*  ======================================================================================
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmRPP")
@Order(
   elements = {
		   "sd", 
		   "md" 
		   
   },
   attributes = {
		   "version"
		   
   }
)
public class DmRPP {

	// This is an inline list: each DmMeterData is its own md element, with no wrapper. @Order
	// writes all sd entries before any md entries.
	@ElementList(entry="md", inline=true, name="md" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData> md;
	
	// This is an inline list of DmSensorData written as repeated sd elements. It may be empty.
	@ElementList(entry="sd", inline=true, name="sd" ,required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData> sd;
	// This attribute is required, so a null version makes writing fail.
	@Attribute(required = true, name = "version")
    private String version;

    /**
     * Gets the value of the sd property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSd().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmSensorData }
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData> getSd() {
        // The list is created on first access, so this getter never returns null.
        if (sd == null) {
            sd = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData>();
        }
        return this.sd;
    }

    /**
     * Gets the value of the md property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMd().add(newItem);
     * </pre>
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmMeterData }
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData> getMd() {
        if (md == null) {
            md = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData>();
        }
        return this.md;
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

	// Stores the given list itself, not a copy. Null is replaced by an empty list on the next
	// getSd call.
	public void setSd(
			java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData> sd) {
		this.sd = sd;
	}

	// Works like setSd: the reference is kept, and null is replaced on the next getMd call.
	public void setMd(
			java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData> md) {
		this.md = md;
	}

}
