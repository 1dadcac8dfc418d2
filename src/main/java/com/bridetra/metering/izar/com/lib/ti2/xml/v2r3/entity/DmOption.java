package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmOption complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmOption complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
* 	<xs:complexType name="DmOption">
*    <xs:sequence>
*      <xs:element name="name" type="xs:string"/>
*      <xs:element name="value" type="xs:string" minOccurs="0"/>
*    </xs:sequence>
*  </xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmOption")
@Order(
   elements = {
		   "name", 
		   "value" 
		   
   },
   attributes = {
		   
   }  
)
public class DmOption {

	// name is required and written first. value is optional, so an option can be a bare name with
	// no value element.
	@Element(required = true, name = "name")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;
	@Element(required = false, name = "value")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String value;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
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
        // Null is accepted here, but it makes a later write fail because name is required.
        this.name = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        // Setting null leaves the value element out of the written XML.
        this.value = value;
    }

}
