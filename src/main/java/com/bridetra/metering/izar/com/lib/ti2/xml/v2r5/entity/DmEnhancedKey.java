/*
 * Maps a DmEnhancedKey element whose data sits in five attributes, of which code and keyID are
 * required, plus one optional extensions child of type DmTaggedValues. @Order writes the
 * attributes as type, code, keyVersion, protocol, keyID, whatever the field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmEnhancedKey")
@Order(attributes = { "type", "code", "keyVersion", "protocol", "keyID" }, elements = { "extensions" })
@Namespace(reference = "http://www.vendor.example/")
public class DmEnhancedKey {

	@Attribute(name = "type", required = false)
	private String type;

	// Kept as a String attribute; no format is checked here.
	@Attribute(name = "code", required = true)
	private String code;

	// An optional Integer, so null means the attribute was absent, not zero.
	@Attribute(name = "keyVersion", required = false)
	private Integer keyVersion;

	@Attribute(name = "protocol", required = false)
	private String protocol;

	@Attribute(name = "keyID", required = true)
	private Integer keyID;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTaggedValues extensions;

	public String getCode() {
		return code;
	}

	// Returns null when no extensions element was read or set; no empty DmTaggedValues is created.
	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public Integer getKeyID() {
		return keyID;
	}

	public Integer getKeyVersion() {
		return keyVersion;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getType() {
		return type;
	}

	public void setCode(String value) {
		this.code = value;
	}

	public void setExtensions(DmTaggedValues value) {
		this.extensions = value;
	}

	public void setKeyID(Integer value) {
		this.keyID = value;
	}

	public void setKeyVersion(Integer value) {
		this.keyVersion = value;
	}

	public void setProtocol(String value) {
		this.protocol = value;
	}

	public void setType(String value) {
		this.type = value;
	}

}
