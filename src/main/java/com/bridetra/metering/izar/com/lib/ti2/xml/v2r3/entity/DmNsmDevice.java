package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmNsmDevice complex type.
* <p/>
*  The following schema fragment specifies the expected content contained within this class.
* <p/>
*   DmNsmDevice complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
*  <xs:complexType name="DmNsmDevice">
*    <xs:sequence>
*      <xs:element name="uid" type="xs:string"/>
*      <xs:element name="shortId" type="xs:string" minOccurs="0"/>
*      <xs:element name="type" type="xs:string" minOccurs="0"/>
*      <xs:element name="keyTransport" type="xs:string" minOccurs="0"/>
*      <xs:element name="keySignature" type="xs:string" minOccurs="0"/>
*    </xs:sequence>
*  </xs:complexType>
*  ====================================================================================== 
* }
*  </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmNsmDevice")
@Order(
   elements = {
		   "uid", 
		   "shortId", 
		   "type", 
		   "keyTransport", 
		   "keySignature" 
		   
   },
   attributes = {
		   
   }  
)
public class DmNsmDevice {

	// Only uid is required. A document without it fails to read, and a null uid fails on write.
	// The other four elements may each be absent and then stay null.
	@Element(required = true, name = "uid")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String uid;
	@Element(required = false, name = "shortId")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String shortId;
	@Element(required = false, name = "type")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String type;
	// keyTransport and keySignature are kept as opaque strings. Nothing here checks their length
	// or encoding.
	@Element(required = false, name = "keyTransport")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String keyTransport;
	@Element(required = false, name = "keySignature")
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String keySignature;

    /**
     * Gets the value of the uid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUid() {
        return uid;
    }

    /**
     * Sets the value of the uid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUid(String value) {
        // Null is accepted here, but it makes a later write fail because uid is required.
        this.uid = value;
    }

    /**
     * Gets the value of the shortId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortId() {
        return shortId;
    }

    /**
     * Sets the value of the shortId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortId(String value) {
        // Setting null leaves the shortId element out of the written XML.
        this.shortId = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * Gets the value of the keyTransport property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyTransport() {
        return keyTransport;
    }

    /**
     * Sets the value of the keyTransport property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyTransport(String value) {
        // Stored exactly as given. Null removes the keyTransport element from the output.
        this.keyTransport = value;
    }

    /**
     * Gets the value of the keySignature property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeySignature() {
        return keySignature;
    }

    /**
     * Sets the value of the keySignature property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeySignature(String value) {
        this.keySignature = value;
    }

}
