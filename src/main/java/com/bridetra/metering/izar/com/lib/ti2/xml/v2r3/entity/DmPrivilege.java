package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmPrivilege complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmPrivilege complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
* 	<xs:complexType name="DmPrivilege">
*		<xs:attribute name="privilegeKey" type="xi:DmPrivilegeType" use="required" />
*		<xs:attribute name="right" type="xs:unsignedInt" use="required" />
*	</xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPrivilege")
@Order(
   elements = {
   },
   attributes = {
		   "right", 
		   "privilegeKey" 
		   
   }  
)
public class DmPrivilege {

	// Held as plain text. Any value is read as-is, with no check against a fixed set of privilege
	// keys.
	@Attribute(required = true, name = "privilegeKey")
    private String privilegeKey;
	// @Order lists right before privilegeKey, so that is the attribute order in written XML. A
	// Long covers the full unsigned int range, 0 to 4294967295.
	@Attribute(required = true, name = "right")
    private Long right;

    /**
     * Gets the value of the privilegeKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivilegeKey() {
        return privilegeKey;
    }

    /**
     * Sets the value of the privilegeKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivilegeKey(String value) {
        this.privilegeKey = value;
    }

    /**
     * Gets the value of the right property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRight() {
        // Both attributes are required, so a null right makes writing fail.
        return right;
    }

    /**
     * Sets the value of the right property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRight(Long value) {
        this.right = value;
    }

}
