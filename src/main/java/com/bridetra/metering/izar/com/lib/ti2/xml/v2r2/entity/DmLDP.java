/*
 * Describes a package of licenses: five required attributes plus a list of DmLicense entries. The
 * list is inline, so each license appears as a repeated licenses element directly under this
 * element, with no wrapping list element. getLicenses creates the list on first use, which lets
 * callers add entries to the returned list before serializing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmLDP")
@Order(elements={"licenses"},attributes={"expired","version","targetDeviceId","created","fileKey"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmLDP {
	// The dates, the version and the other attributes are kept as strings, and nothing here parses
	// or compares them.
	@Attribute(name="expired",required=true)
	private String expired;

	@Attribute(name="version",required=true)
	private String version;

	@Attribute(name="targetDeviceId",required=true)
	private String targetDeviceId;

	@Attribute(name="created",required=true)
	private String created;

	@Attribute(name="fileKey",required=true)
	private String fileKey;

	@ElementList(name="licenses",entry="licenses",inline=true,required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmLicense> licenses;

	public String getCreated() {
		return created;
	}

	public String getExpired() {
		return expired;
	}

	public String getFileKey() {
		return fileKey;
	}

	// Never returns null. If the field is null, including after setLicenses(null), a new empty
	// list is stored and returned, so entries added to it are kept.
	public List<DmLicense> getLicenses() {
		if (licenses==null) { 
			licenses=new ArrayList<DmLicense>();
		}
		return licenses;
	}

	public String getTargetDeviceId() {
		return targetDeviceId;
	}

	public String getVersion() {
		return version;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public void setExpired(String expired) {
		this.expired = expired;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public void setLicenses(List<DmLicense> licenses) {
		this.licenses = licenses;
	}

	public void setTargetDeviceId(String targetDeviceId) {
		this.targetDeviceId = targetDeviceId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
