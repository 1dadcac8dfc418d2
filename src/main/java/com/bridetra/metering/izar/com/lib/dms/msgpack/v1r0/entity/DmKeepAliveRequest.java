/*
 * Maps a keep-alive request as four attributes on the root and two required child elements.
 * Attributes are written in the order duration, deviceAddress, rfAdaptorAddress, aID, and the
 * elements as rxInfo then txMeta. It has the same attributes and txMeta as DmLurkEntry, plus
 * rxInfo.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmKeepAliveRequest")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "rxInfo", "txMeta" }, attributes = { "duration", "deviceAddress", "rfAdaptorAddress", "aID" })
public class DmKeepAliveRequest {

	@Attribute(name = "aID", required = true)
	private Integer aID;

	@Attribute(name = "deviceAddress", required = true)
	private String deviceAddress;

	@Attribute(name = "duration", required = true)
	private Integer duration;

	// The only optional member: a request without it reads back with null here, so code that uses
	// it must handle null.
	@Attribute(name = "rfAdaptorAddress", required = false)
	private String rfAdaptorAddress;

	@Element(name = "rxInfo", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmRxInfo rxInfo;

	@Element(name = "txMeta", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmTxMetaData txMeta;

	// The bean name is getAID for the field aID, while the XML attribute name stays "aID" because
	// the annotation fixes it.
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

	public DmRxInfo getRxInfo() {
		return rxInfo;
	}

	public DmTxMetaData getTxMeta() {
		return txMeta;
	}

	public void setAID(Integer value) {
		this.aID = value;
	}

	public void setDeviceAddress(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setRfAdaptorAddress(String rfAdaptorAddress) {
		this.rfAdaptorAddress = rfAdaptorAddress;
	}

	public void setRxInfo(DmRxInfo value) {
		this.rxInfo = value;
	}

	public void setTxMeta(DmTxMetaData value) {
		this.txMeta = value;
	}

}
