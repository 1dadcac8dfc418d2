/*
 * Maps one license entry as six XML attributes: a numeric storage id, license type, license value
 * and user right, a privilege key string and an optional volume calculation string. The class only
 * stores and returns values; no check ties the fields together.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLicense")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "storageId", "volumeCalc", "userRight", "licenseType", "privilegeKey", "licenseValue" })
public class DmLicense {

	// Required attribute held as a Long, so text that is not a valid long fails when read.
	@Attribute(name = "licenseType", required = true)
	private Long licenseType;

	@Attribute(name = "licenseValue", required = true)
	private Long licenseValue;

	@Attribute(name = "privilegeKey", required = true)
	private String privilegeKey;

	@Attribute(name = "storageId", required = true)
	private Long storageId;

	@Attribute(name = "userRight", required = true)
	private Long userRight;

	// The only optional attribute here; it stays null when absent from the input.
	@Attribute(name = "volumeCalc", required = false)
	private String volumeCalc;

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

	public void setLicenseType(final Long licenseType) {
		this.licenseType = licenseType;
	}

	public void setLicenseValue(final Long licenseValue) {
		this.licenseValue = licenseValue;
	}

	public void setPrivilegeKey(final String privilegeKey) {
		this.privilegeKey = privilegeKey;
	}

	public void setStorageId(final Long storageId) {
		this.storageId = storageId;
	}

	public void setUserRight(final Long userRight) {
		this.userRight = userRight;
	}

	public void setVolumeCalc(final String volumeCalc) {
		this.volumeCalc = volumeCalc;
	}

}
