/*
 * Maps a metadata record as six child elements: uuid, type, name and data are required, while
 * description and hash are optional. All values are plain strings that Simple XML reads and writes
 * as element text. Nothing here generates the uuid, computes the hash or checks one against the
 * other.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMetaData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "uuid", "type", "name", "description", "data", "hash" })
public class DmMetaData {

	// Required element; reading fails without a data element.
	@Element(name = "data", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String data;

	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String description;

	// Optional; it stays null and is left out of the output when not set.
	@Element(name = "hash", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hash;

	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String type;

	@Element(name = "uuid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String uuid;

	public String getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	public String getHash() {
		return hash;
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

	public void setData(final String data) {
		this.data = data;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setHash(final String hash) {
		this.hash = hash;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}
}
