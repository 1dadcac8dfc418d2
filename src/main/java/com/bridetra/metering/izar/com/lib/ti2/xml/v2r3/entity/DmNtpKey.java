package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmNtpKey complex type.
* <p/>
* <p/>
* The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmNtpKey complex type
*  
* <pre> 
*  ====================================================================================== 
* {@code
*    <xs:complexType name="DmNtpKey">
*      <xs:sequence>
*        <xs:element name="type" type="xi:DmNtpKeyType"/>
*        <xs:element name="value" type="xs:string"/>
*      </xs:sequence>
*    </xs:complexType>
* }
*   ======================================================================================
*   </pre>
*  
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmNtpKey")
@Order(
   elements = {
		   "type", 
		   "value" 
		   
   },
   attributes = {
		   
   }  
)
public class DmNtpKey {

	// Both children are required and appear in the order type, then value. The type text must
	// equal a DmNtpKeyType constant name, or the read fails.
	@Element(required = true, name = "type")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType type;
	// The key material is kept as an opaque string, with no length or format check here.
	@Element(required = true, name = "value")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String value;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link DmNtpKeyType }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmNtpKeyType }
     *     
     */
    public void setType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType value) {
        // Null is accepted here, but it makes a later write fail.
        this.type = value;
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
        this.value = value;
    }

}
