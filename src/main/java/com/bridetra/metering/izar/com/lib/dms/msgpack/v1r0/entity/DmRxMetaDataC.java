/*
 * Maps the receive metadata held in DmRxMetaData.mdC to an XML element with four attributes and no
 * children. All four are required, so reading fails if any is missing, and none may be null on
 * write.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataC")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"frameFormat", "direction", "rssi", "band"}, elements = {})
public class DmRxMetaDataC {

	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	@Attribute(name = "frameFormat", required = true)
	private DmFrameFormat frameFormat;

	// rssi is required here, unlike in the Burst, Mioty and R4 variants, where it is optional.
	@Attribute(name = "rssi", required = true)
	private Double rssi;

	public DmRadioBand getBand() {
		return band;
	}

	public DmDirection getDirection() {
		return direction;
	}

	public DmFrameFormat getFrameFormat() {
		return frameFormat;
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

	public void setFrameFormat(DmFrameFormat frameFormat) {
		this.frameFormat = frameFormat;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}
}
