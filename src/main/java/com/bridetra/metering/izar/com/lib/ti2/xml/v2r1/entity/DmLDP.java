/*
 * Describes one file as the DmLDP XML element: five required string attributes for the creation
 * and expiry times, format version, target device id and file key, followed by the DmLicense
 * entries it carries. The timestamps are not parsed, so nothing here checks that expired comes
 * after created.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "expired", "version", "targetDeviceId", "created", "fileKey" }, elements = { "licenses" })
public class DmLDP {

	/**
	 *  File creation time
	 *  
	 */
	@Attribute( name  = "created", required = true )
	private String	created;

	/**
	 *  File expiration time
	 *  
	 */
	@Attribute( name  = "expired", required = true )
	private String	expired;

	/**
	 *  File key
	 *  
	 */
	@Attribute( name  = "fileKey", required = true )
	private String	fileKey;

	// licenses is an inline list with no wrapper element. Each DmLicense appears as a licenses
	// element directly under DmLDP.
	@ElementList(inline = true, name = "licenses", entry = "licenses" , required = true )
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmLicense> licenses;

	/**
	 *  ID of the target device
	 *  
	 */
	@Attribute( name  = "targetDeviceId", required = true )
	private String	targetDeviceId;

	/**
	 *  Version of the file format
	 *  
	 */
	@Attribute( name  = "version", required = true )
	private String	version;

	public String getCreated() {
		return created;
	}

	public String getExpired() {
		return expired;
	}

	public String getFileKey() {
		return fileKey;
	}

	// Creates an empty list on first access so callers can append licenses directly. The returned
	// object is the field itself, so edits change what gets written.
	public List<DmLicense> getLicenses() {
		if( licenses == null ) {
			licenses = new ArrayList<DmLicense>();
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

	// Keeps the given list reference. Passing null clears it until getLicenses is called again.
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
