/*
 * Maps the DmNsmDevice_LoRa element, which is used as the lora child of DmNsmDevice. It requires
 * eui64 and netAddr strings, and it takes an optional nwKey string, an optional name attribute and
 * inline metaData. The output order is metaData, eui64, netAddr, nwKey.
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

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "eui64", "netAddr","nwKey"}, attributes = {"name"})
@Root(name="DmNsmDevice_LoRa")
public class DmNsmDeviceLoRa {

	// Required: reading fails without this element, and writing fails while it is null.
	@Element(name = "eui64", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String eui64;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	// Required like eui64, and written right after it.
	@Element(name = "netAddr", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String netAddr;

	// Optional, so a null value leaves the element out of the output.
	@Element(name = "nwKey", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String nwKey;

	public String getEui64() {
		return eui64;
	}

	// Creates and stores an empty list when none exists. The getter then returns the same list
	// that a later write will use.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();		
		return metaData;
	}

	public String getName() {
		return name;
	}

	public String getNetAddr() {
		return netAddr;
	}

	public String getNwKey() {
		return nwKey;
	}

	public void setEui64(String eui64) {
		this.eui64 = eui64;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetAddr(String netAddr) {
		this.netAddr = netAddr;
	}

	public void setNwKey(String nwKey) {
		this.nwKey = nwKey;
	}


	
}
