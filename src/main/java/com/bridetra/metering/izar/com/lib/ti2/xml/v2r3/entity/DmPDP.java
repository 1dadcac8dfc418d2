package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmPDP complex type.
* <p/>
* <p/>
* The following schema fragment specifies the expected content contained within this class.
* <p/>
*   Product Data Protocol payload
*  
* <pre> 
*  ====================================================================================== 
* {@code
*  
*  	<xs:complexType name="DmPDP">
*		<xs:sequence>
*			<xs:element name="userGroups" type="xi:DmUserGroup" minOccurs="0" maxOccurs="unbounded" />
*		</xs:sequence>
*		<xs:attribute name="expired" type="xs:dateTime" use="required" />
*		<xs:attribute name="version" type="xs:string" use="required" />
*		<xs:attribute name="created" type="xs:dateTime" use="required" />
*	</xs:complexType>
*  }
*   ======================================================================================
*   </pre>
*  
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPDP")
@Order(
   elements = {
		   "userGroups" 
   },
   attributes = {
		   "expired", 
		   "version", 
		   "created" 
		   
   }  
)
public class DmPDP {

	// This is an inline list: each DmUserGroup is written as its own userGroups element directly
	// under DmPDP, with no wrapper.
	@ElementList(entry="userGroups", inline=true, name="userGroups")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmUserGroup> userGroups;

	// All three attributes are required and carry no namespace annotation. expired and created
	// hold the dateTime text as given; nothing here parses or checks it.
	@Attribute(required = true, name = "expired")
    private String expired;
	@Attribute(required = true, name = "version")
    private String version;
	@Attribute(required = true, name = "created")
    private String created;

    /**
     * Gets the value of the userGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DmUserGroup }
     * 
     * 
     */
    public java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmUserGroup> getUserGroups() {
        // The list is created on first access, so this getter never returns null and groups can be
        // added straight to the result.
        if (userGroups == null) {
            userGroups = new java.util.ArrayList<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmUserGroup>();
        }
        return this.userGroups;
    }

    /**
     * Gets the value of the expired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpired() {
        return expired;
    }

    /**
     * Sets the value of the expired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpired(String value) {
        // Null is accepted here, but the required attribute then makes writing fail.
        this.expired = value;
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
     * Gets the value of the created property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreated(String value) {
        this.created = value;
    }

	// Keeps the caller's list itself, not a copy. After null is set, the next getUserGroups call
	// installs a new empty list.
	public void setUserGroups(java.util.List<com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmUserGroup> userGroups) {
		this.userGroups = userGroups;
	}

}
