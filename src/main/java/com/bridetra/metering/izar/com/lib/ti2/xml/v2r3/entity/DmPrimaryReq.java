package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmPrimaryReq complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmPrimaryReq complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
*    <xs:complexType name="DmPrimaryReq">
* 		<xs:sequence>
* 		  <xs:element name="ctObject" type="xi:DmCTO" minOccurs="0"/>
* 		  <xs:element name="ctStateReq" type="xi:DmCTSReq" minOccurs="0"/>
* 		</xs:sequence>
* 		<xs:attribute name="version" type="xs:string" use="optional"/>
* 	</xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPrimaryReq")
@Order(
   elements = {
		   "ctObject", 
		   "ctStateReq" 
		   
   },
   attributes = {
		   "version" 
		   
   }  
)
public class DmPrimaryReq {

	// Both children are optional and may both be absent, so callers must check each one for null.
	// When present, ctObject is written before ctStateReq.
	@Element(required = false, name = "ctObject")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTO ctObject;
	@Element(required = false, name = "ctStateReq")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSReq ctStateReq;
	// This attribute is optional and unqualified. A null value leaves it out of the written XML.
	@Attribute(required = false, name = "version")
    private String version;

    /**
     * Gets the value of the ctObject property.
     * 
     * @return
     *     possible object is
     *     {@link DmCTO }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTO getCtObject() {
        return ctObject;
    }

    /**
     * Sets the value of the ctObject property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCTO }
     *     
     */
    public void setCtObject(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTO value) {
        // Setting null drops the ctObject element from the output.
        this.ctObject = value;
    }

    /**
     * Gets the value of the ctStateReq property.
     * 
     * @return
     *     possible object is
     *     {@link DmCTSReq }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSReq getCtStateReq() {
        return ctStateReq;
    }

    /**
     * Sets the value of the ctStateReq property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCTSReq }
     *     
     */
    public void setCtStateReq(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSReq value) {
        // Setting null drops the ctStateReq element. Nothing here prevents both children from
        // being null at once.
        this.ctStateReq = value;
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

}
