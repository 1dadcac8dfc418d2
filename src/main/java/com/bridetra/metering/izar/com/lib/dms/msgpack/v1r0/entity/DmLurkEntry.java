/*
 * Maps one entry with the same four attributes as DmKeepAliveRequest and a required txMeta
 * element, but no rxInfo. Attributes are written in the order duration, deviceAddress,
 * rfAdaptorAddress, aID, as the order list sets.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLurkEntry")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "txMeta" }, attributes = { "duration", "deviceAddress", "rfAdaptorAddress", "aID" })
public class DmLurkEntry {

	@Attribute(name = "aID", required = true)
	private Integer aID;

	@Attribute(name = "deviceAddress", required = true)
	private String deviceAddress;

	@Attribute(name = "duration", required = true)
	private Integer duration;

	// Optional, unlike the other attributes: a missing attribute leaves null here, and a null
	// value is left out when the entry is written.
	@Attribute(name = "rfAdaptorAddress", required = false)
	private String rfAdaptorAddress;

	@Element(name = "txMeta", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTxMetaData txMeta;

	public Integer getAID() {
		return aID;
	}

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public Integer getDuration() {
		return duration;
	}

	public String getRfAdaptorAddress() {
		return rfAdaptorAddress;
	}

	public DmTxMetaData getTxMeta() {
		return txMeta;
	}

	// This setter pairs with getAID, so bean tools see a property named "AID" while the XML
	// attribute stays "aID".
	public void setAID(Integer value) {
		this.aID = value;
	}

	public void setDeviceAddress(String value) {
		this.deviceAddress = value;
	}

	public void setDuration(Integer value) {
		this.duration = value;
	}

	public void setRfAdaptorAddress(String value) {
		this.rfAdaptorAddress = value;
	}

	public void setTxMeta(DmTxMetaData value) {
		this.txMeta = value;
	}

}
