/*
 * Holds the state of one channel: a required module name, optional manufacturer, serial and
 * firmware or hardware version strings, an optional name attribute, and a lazily created list of
 * metaData entries. On output metaData is written first, followed by moduleName and the other
 * strings in the @Order sequence, whatever order the fields are declared in.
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

@Root(name = "DmIotChannelState")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "metaData", "moduleName", "manufacturer", "serialNo", "fwVersion", "hwVersion" }, attributes = {
		"name" })

public class DmIotChannelState {

	@Element(name = "fwVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String fwVersion;

	@Element(name = "hwVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hwVersion;

	@Element(name = "manufacturer", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String manufacturer;

	// Inline list of DmTaggedValue entries, each written as a sibling metaData element with no
	// wrapper; absent entries leave the field null after reading.
	@ElementList(name = "metaData", entry = "metaData", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// The only required member of this class: reading fails without a moduleName element, while
	// every other field may be missing and then stays null.
	@Element(name = "moduleName", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String moduleName;

	// Optional attribute, unlike the other fields, which are child elements.
	@Attribute(name = "name", required = false)
	private String name;

	@Element(name = "serialNo", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String serialNo;


	public String getFwVersion() {
		return fwVersion;
	}
	
	public String getHwVersion() {
		return hwVersion;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	// Creates and stores an empty list on first access, so entries added by callers are kept for
	// serialization.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return metaData;
	}

	public String getModuleName() {
		return moduleName;
	}

	public String getName() {
		return name;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setFwVersion(String fwVersion) {
		this.fwVersion = fwVersion;
	}

	public void setHwVersion(String hwVersion) {
		this.hwVersion = hwVersion;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	// May store null; the getter then substitutes a new empty list.
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

}
