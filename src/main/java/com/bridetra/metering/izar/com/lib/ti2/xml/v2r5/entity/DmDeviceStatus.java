/*
 * Maps a DmDeviceStatus XML element for the Simple XML framework. It has an optional name
 * attribute, a required code element holding a DmDeviceStatusCode, optional message text and any
 * number of metaData entries. @Order writes these as metaData, code, message, which is not the
 * order the fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "name" }, elements = { "metaData", "code", "message" })
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDeviceStatus")
public class DmDeviceStatus {

	@Attribute(name = "name", required = false)
	private String name;

	@Element(name = "code", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmDeviceStatusCode code;

	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String message;

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmTaggedValue> metaData;

	public DmDeviceStatusCode getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	// On first call this creates and stores an empty list if none was read or set, so the caller
	// gets the live field and any entries added to it are the ones serialized.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public void setCode(DmDeviceStatusCode value) {
		this.code = value;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public void setMetaData(List<DmTaggedValue> value) {
		this.metaData = value;
	}

	public void setName(String value) {
		this.name = value;
	}

}
