package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Java class for DmRadioInformation complex type.
* <p/>
 The following schema fragment specifies the expected content contained within this class.
*   DmRadioInformation complex type 
* <pre> 
*{@code 
*  ====================================================================================== 
*  <xs:complexType name="DmRadioInformation">
* 		<xs:attribute name="extensionBlockInterval" type="xi:DmExtensionBlockInterval" use="optional"/>
* 		<xs:attribute name="type" type="xi:DmDownLinkRadioType" use="optional"/>
* 		<xs:attribute name="rtuSize" type="xs:unsignedInt" use="optional"/>
* 		<xs:attribute name="mId" type="xs:unsignedShort" use="required"/>
* 		<xs:attribute name="coreFrameHandling" type="xi:DmCoreFrameHandling" use="optional"/>
* 		<xs:attribute name="crystalTolerance" type="xi:DmCrystalTolerance" use="optional"/>
* 	</xs:complexType>
* ====================================================================================== 
* }
*   </pre>
*/
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmRadioInformation")
@Order(
   elements = {
   },
   attributes = {
		   "extensionBlockInterval", 
		   "type", 
		   "rtuSize", 
		   "mId", 
		   "coreFrameHandling", 
		   "crystalTolerance" 
		   
   }  
)
public class DmRadioInformation {

	// This type has attributes only. mId is the single required one. The other five may be absent
	// and then stay null, and null ones are left out when written.
	@Attribute(required = false, name = "extensionBlockInterval")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmExtensionBlockInterval extensionBlockInterval;
	@Attribute(required = false, name = "type")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmDownLinkRadioType type;
	// A Long covers the full unsigned int range, 0 to 4294967295.
	@Attribute(required = false, name = "rtuSize")
    private Long rtuSize;
	// This attribute is required. A document without mId fails to read, and a null mId fails on
	// write.
	@Attribute(required = true, name = "mId")
    private Long mId;
	@Attribute(required = false, name = "coreFrameHandling")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCoreFrameHandling coreFrameHandling;
	@Attribute(required = false, name = "crystalTolerance")
    private com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCrystalTolerance crystalTolerance;

    /**
     * Gets the value of the extensionBlockInterval property.
     * 
     * @return
     *     possible object is
     *     {@link DmExtensionBlockInterval }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmExtensionBlockInterval getExtensionBlockInterval() {
        return extensionBlockInterval;
    }

    /**
     * Sets the value of the extensionBlockInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmExtensionBlockInterval }
     *     
     */
    public void setExtensionBlockInterval(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmExtensionBlockInterval value) {
        this.extensionBlockInterval = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link DmDownLinkRadioType }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmDownLinkRadioType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmDownLinkRadioType }
     *     
     */
    public void setType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmDownLinkRadioType value) {
        this.type = value;
    }

    /**
     * Gets the value of the rtuSize property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRtuSize() {
        return rtuSize;
    }

    /**
     * Sets the value of the rtuSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRtuSize(Long value) {
        // Setting null drops rtuSize from the output.
        this.rtuSize = value;
    }

    /**
     * Gets the value of the mId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getMId() {
        // The getter is named getMId, so JavaBeans introspection sees the property as MId, not
        // mId, because the first two letters after get are both upper case.
        return mId;
    }

    /**
     * Sets the value of the mId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMId(Long value) {
        // Null is accepted here, but writing then fails because mId is required.
        this.mId = value;
    }

    /**
     * Gets the value of the coreFrameHandling property.
     * 
     * @return
     *     possible object is
     *     {@link DmCoreFrameHandling }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCoreFrameHandling getCoreFrameHandling() {
        return coreFrameHandling;
    }

    /**
     * Sets the value of the coreFrameHandling property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCoreFrameHandling }
     *     
     */
    public void setCoreFrameHandling(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCoreFrameHandling value) {
        this.coreFrameHandling = value;
    }

    /**
     * Gets the value of the crystalTolerance property.
     * 
     * @return
     *     possible object is
     *     {@link DmCrystalTolerance }
     *     
     */
    public com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCrystalTolerance getCrystalTolerance() {
        return crystalTolerance;
    }

    /**
     * Sets the value of the crystalTolerance property.
     * 
     * @param value
     *     allowed object is
     *     {@link DmCrystalTolerance }
     *     
     */
    public void setCrystalTolerance(com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCrystalTolerance value) {
        this.crystalTolerance = value;
    }

}
