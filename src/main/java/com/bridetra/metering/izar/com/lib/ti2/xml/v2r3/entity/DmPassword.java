package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmPassword complex type.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmPassword complex type 
* <pre> 
*{@code 
* ====================================================================================== 
* 	<xs:complexType name="DmPassword">
*		<xs:attribute name="type" type="xi:DmKeytype" use="required" />
*		<xs:attribute name="code" type="xs:string" use="required" />
*		<xs:attribute name="keyCounter" type="xs:int" use="required" />
*		<xs:attribute name="role" type="xs:string" use="required" />
*	</xs:complexType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPassword")
@Order(
   elements = {
   },
   attributes = {
		   "type", 
		   "code", 
		   "keyCounter", 
		   "role" 
		   
   }  
)
public class DmPassword {

	// This type has attributes only, and all four are required. A read fails if one is missing,
	// and a write fails if one is null.
	@Attribute(required = true, name = "type")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKeytype type;
	// code is kept as an opaque string. Nothing here checks its length or encoding.
	@Attribute(required = true, name = "code")
    private String code;
	// The field is boxed so that unset can be told apart from zero. The attribute text is parsed
	// as a decimal int, and text outside the int range fails to read.
	@Attribute(required = true, name = "keyCounter")
    private Integer keyCounter;
	@Attribute(required = true, name = "role")
    private String role;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link DmKeytype }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKeytype getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmKeytype }
     *     
     */
    public void setType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKeytype value) {
        this.type = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the keyCounter property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getKeyCounter() {
        return keyCounter;
    }

    /**
     * Sets the value of the keyCounter property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setKeyCounter(Integer value) {
        // Null is accepted here, but it makes a later write fail.
        this.keyCounter = value;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRole(String value) {
        // Stored as given, with no check against a set of known roles.
        this.role = value;
    }

}
