/*
 * Maps the receive metadata held in DmRxMetaData.mdT to an XML element with three required
 * attributes, direction, rssi and band, written in that order, and no children. Reading fails if
 * any of them is missing.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataT")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"direction", "rssi", "band"}, elements = {})
public class DmRxMetaDataT {

	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	// The field is a boxed Double but required, so it must be set before writing.
	@Attribute(name = "rssi", required = true)
	private Double rssi;

	public DmRadioBand getBand() {
		return band;
	}

	public DmDirection getDirection() {
		return direction;
	}

	public Double getRssi() {
		return rssi;
	}

	public void setBand(DmRadioBand band) {
		this.band = band;
	}

	public void setDirection(DmDirection direction) {
		this.direction = direction;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}
}
