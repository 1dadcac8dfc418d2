/*
 * Maps a data record whose uuid, type, name and data elements are required and whose description,
 * hash and tagged metaData entries are optional. Reading input that lacks a required element fails
 * in Simple XML. The getters for those fields just return whatever was read or set, possibly null.
 * Only getMetaData creates a value on demand, an empty stored list. data and hash are kept as
 * strings; nothing here computes the hash or checks it against the data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output order puts metaData first and data and hash last, unlike the declaration order below.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "uuid", "type", "name", "description", "data", "hash" }, attributes = {})
@Root(name = "DmDataObject")
public class DmDataObject {

	// Elements

	@Element(name = "data", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String data;

	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String description;

	@Element(name = "hash", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hash;

	// Inline list: zero or more metaData elements appear directly in the record.
	@ElementList(name = "metaData", entry = "metaData", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String type;

	@Element(name = "uuid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String uuid;

	// Getters and Setters

	public String getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	public String getHash() {
		return hash;
	}

	public List<DmTaggedValue> getMetaData() {
		// Creates and keeps an empty list so that entries added through the getter are serialized.
		if (metaData == null) {
			metaData = new ArrayList<>();
		}
		return metaData;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
