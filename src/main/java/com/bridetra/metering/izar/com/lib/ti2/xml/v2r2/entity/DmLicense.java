/*
 * Holds one license as six attributes and no child elements, of which only volumeCalc may be
 * absent. The four numeric attributes are read as Long, so non-numeric text fails the read, while
 * privilegeKey and volumeCalc stay plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmLicense")
@Order(attributes={"storageId","volumeCalc","userRight","licenseType","privilegeKey","licenseValue"},elements={})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmLicense {

	// Boxed Long rather than long, so an instance built in code holds null until it is set, and a
	// required value that is still null cannot be written.
	@Attribute(name="storageId",required=true)
	private Long storageId;

	@Attribute(name="privilegeKey",required=true)
	private String privilegeKey;

	@Attribute(name="userRight",required=true)
	private Long userRight;

	@Attribute(name="licenseType",required=true)
	private Long licenseType;

	@Attribute(name="volumeCalc",required=false)
	private String volumeCalc;

	@Attribute(name="licenseValue",required=true)
	private Long licenseValue;

	
	public Long getLicenseType() {
	
		return licenseType;
	}

	public Long getLicenseValue() {
	
		return licenseValue;
	}

	public String getPrivilegeKey() {
	
		return privilegeKey;
	}

	public Long getStorageId() {
	
		return storageId;
	}

	public Long getUserRight() {
	
		return userRight;
	}

	public String getVolumeCalc() {
	
		return volumeCalc;
	}

	public void setLicenseType(Long licenseType) {
	
		this.licenseType = licenseType;
	}

	public void setLicenseValue(Long licenseValue) {
	
		this.licenseValue = licenseValue;
	}

	public void setPrivilegeKey(String privilegeKey) {
	
		this.privilegeKey = privilegeKey;
	}

	public void setStorageId(Long storageId) {
	
		this.storageId = storageId;
	}

	public void setUserRight(Long userRight) {
	
		this.userRight = userRight;
	}

	public void setVolumeCalc(String volumeCalc) {
	
		this.volumeCalc = volumeCalc;
	}
}
