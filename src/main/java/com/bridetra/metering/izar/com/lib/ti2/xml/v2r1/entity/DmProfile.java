/*
 * Binds a profile as six attributes, followed by an inline list of entries. The attributes are
 * storage id, type, device type, description, name and last-modified timestamp, written in that
 * order. Every attribute except storageId is required, and entries appear one by one directly
 * under the profile element. The entries getter creates an empty list on demand and returns the
 * stored list, so callers can add to it in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"storageId", "type", "deviceType", "description", "name", "lastModifiedTimestamp"}, elements={"entries"})
@Root(name="DmProfile")
public class DmProfile {
	@Attribute(name="description", required=true)
	private String description;
	@Attribute(name="deviceType", required=true)
	private String deviceType;
	// Required boxed Long; reading fails on text that is not a whole number.
	@Attribute(name="lastModifiedTimestamp", required=true)
	private Long lastModifiedTimestamp;
	@Attribute(name="name", required=true)
	private String name;
	// The one optional attribute; null when the profile has no storage id in the XML.
	@Attribute(name="storageId", required=false)
	private Long storageId;
	@Attribute(name="type", required=true)
	private DmProfileType type;

	@Namespace(reference="http://www.vendor.example/")
	@ElementList(inline=true, name="entries", entry="entries", required=true)
	private List<DmProfileEntry> entries;

	public String getDescription() {
		return description;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public List<DmProfileEntry> getEntries() {
		if(entries==null){
			entries = new ArrayList<DmProfileEntry>();
		}
		return entries;
	}

	public Long getLastModifiedTimestamp() {
		return lastModifiedTimestamp;
	}

	public String getName() {
		return name;
	}

	public Long getStorageId() {
		return storageId;
	}

	public DmProfileType getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setEntries(List<DmProfileEntry> entries) {
		this.entries = entries;
	}

	public void setLastModifiedTimestamp(Long lastModifiedTimestamp) {
		this.lastModifiedTimestamp = lastModifiedTimestamp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	public void setType(DmProfileType type) {
		this.type = type;
	}
	
}
