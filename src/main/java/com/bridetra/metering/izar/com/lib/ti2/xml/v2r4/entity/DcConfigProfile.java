/*
 * Maps the dcConfigProfile XML root with Simple XML annotations. It has a required version
 * attribute, then the elements info, name, an optional description, the device configuration and
 * an optional XML-DSig Signature in the W3C namespace. @Order fixes that element sequence on
 * write. The accessors are plain field access with no checks, so whether required values are
 * present is left to the serializer, not to the setters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig.SignatureType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The device's configuration profile.
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = { "info", "name", "description", "configProfile", "Signature" })
@Root(name = "dcConfigProfile")
public class DcConfigProfile {

	/**
	 * Version of the configuration profile's root element.
	 */
	@Attribute(required = true, name = "version")
	private String version;

	/**
	 * Additional information.
	 */
	@Element(required = true, name = "info")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmInfo info;

	/**
	 * A short telling name of the device configuration profile.
	 */
	@Element(required = true, name = "name")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	/**
	 * A descriptive comment of the device configuration profile.
	 */
	@Element(required = false, name = "description")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String description;

	/**
	 * The device's configuration.
	 */
	@Element(required = true, name = "configProfile")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configProfile;

	/**
	 * A digital signature based on XML-DS.
	 */
	@Element(required = false, name = "Signature")
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SignatureType signature;

	// Returns the stored reference, so changes made through it change this profile.
	public DmDeviceConfiguration getConfigProfile() {
		return this.configProfile;
	}

	public String getDescription() {
		return this.description;
	}

	public DmInfo getInfo() {
		return this.info;
	}

	public String getName() {
		return this.name;
	}

	// Null when a document was read without a Signature element, since that element is optional.
	public SignatureType getSignature() {
		return this.signature;
	}

	public String getVersion() {
		return this.version;
	}

	public void setConfigProfile(final DmDeviceConfiguration dmConfigProfile) {
		this.configProfile = dmConfigProfile;
	}

	// Optional element; a null value means no description element is written.
	public void setDescription(final String dmDescription) {
		this.description = dmDescription;
	}

	public void setInfo(final DmInfo dmInfo) {
		this.info = dmInfo;
	}

	public void setName(final String dmName) {
		this.name = dmName;
	}

	// Stored as given; nothing here computes the signature or checks it against the other fields.
	public void setSignature(final SignatureType dmSignature) {
		this.signature = dmSignature;
	}

	// Written as the root's version attribute; no value is checked or filled in here.
	public void setVersion(final String dmVersion) {
		this.version = dmVersion;
	}
}
