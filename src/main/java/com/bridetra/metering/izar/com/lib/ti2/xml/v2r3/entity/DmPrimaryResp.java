package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmPrimaryResp complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmPrimaryResp complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
*   <xs:complexType name="DmPrimaryResp">
* 		<xs:sequence>
* 		  <xs:element name="ctReport" type="xi:DmCTR" minOccurs="0"/>
* 		  <xs:element name="ctStateRsp" type="xi:DmCTSRsp" minOccurs="0"/>
* 		</xs:sequence>
* 		<xs:attribute name="version" type="xs:string" use="optional"/>
* 	</xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPrimaryResp")
@Order(
   elements = {
		   "ctReport", 
		   "ctStateRsp" 
		   
   },
   attributes = {
		   "version" 
		   
   }  
)
public class DmPrimaryResp {

	// Both children are optional and may both be absent, so callers must check each one for null.
	// When present, ctReport is written before ctStateRsp.
	@Element(required = false, name = "ctReport")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTR ctReport;
	@Element(required = false, name = "ctStateRsp")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSRsp ctStateRsp;
	// This attribute is optional and unqualified. A null value leaves it out of the written XML.
	@Attribute(required = false, name = "version")
    private String version;

    /**
     * Gets the value of the ctReport property.
     * 
     * @return
     *     possible object is
     *     {@link DmCTR }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTR getCtReport() {
        return ctReport;
    }

    /**
     * Sets the value of the ctReport property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCTR }
     *     
     */
    public void setCtReport(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTR value) {
        // Setting null drops the ctReport element from the output.
        this.ctReport = value;
    }

    /**
     * Gets the value of the ctStateRsp property.
     * 
     * @return
     *     possible object is
     *     {@link DmCTSRsp }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSRsp getCtStateRsp() {
        return ctStateRsp;
    }

    /**
     * Sets the value of the ctStateRsp property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCTSRsp }
     *     
     */
    public void setCtStateRsp(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCTSRsp value) {
        // Setting null drops the ctStateRsp element. Nothing here prevents both children from
        // being null at once.
        this.ctStateRsp = value;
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
