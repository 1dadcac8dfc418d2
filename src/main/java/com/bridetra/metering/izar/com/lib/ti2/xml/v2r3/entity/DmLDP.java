/*
 * Maps a document carrying a list of licenses plus header attributes for creation and expiry
 * times, target device, version and a file key. All five attributes and the license list are
 * marked required, so Simple XML rejects input that lacks any of them. Times are kept as raw
 * strings, and nothing here parses or compares them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "licenses" }, attributes = { "expired", "version", "targetDeviceId", "created", "fileKey" })
public class DmLDP {

	@Attribute(name = "created", required = true)
	private String created;

	@Attribute(name = "expired", required = true)
	private String expired;

	@Attribute(name = "fileKey", required = true)
	private String fileKey;

	// Inline list: each DmLicense is written as its own licenses element directly under the root,
	// with no wrapping container element.
	@ElementList(name = "licenses", inline = true, required = true, entry = "licenses")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmLicense> licenses;

	@Attribute(name = "targetDeviceId", required = true)
	private String targetDeviceId;

	@Attribute(name = "version", required = true)
	private String version;

	public String getCreated() {
		return created;
	}

	public String getExpired() {
		return expired;
	}

	public String getFileKey() {
		return fileKey;
	}

	// Lazily creates an empty list on the first call, so callers can add licenses without a null
	// check. The returned list is the field itself, so additions show up when the object is
	// serialized.
	public List<DmLicense> getLicenses() {
		if (this.licenses == null) {
			this.licenses = new ArrayList<DmLicense>();
		}

		return this.licenses;
	}

	public String getTargetDeviceId() {
		return targetDeviceId;
	}

	public String getVersion() {
		return version;
	}

	public void setCreated(final String created) {
		this.created = created;
	}

	public void setExpired(final String expired) {
		this.expired = expired;
	}

	public void setFileKey(final String fileKey) {
		this.fileKey = fileKey;
	}

	public void setLicenses(final List<DmLicense> licenses) {
		this.licenses = licenses;
	}

	public void setTargetDeviceId(final String targetDeviceId) {
		this.targetDeviceId = targetDeviceId;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

}
