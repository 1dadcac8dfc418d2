/*
 * Maps the receive metadata held in DmRxMetaData.mdR4 to an XML element with eight attributes and
 * no children. band, combining, slotNbr, snr and type are required; freqOff, minSnr and rssi are
 * optional and read back as null when absent. slotNbr and type are enum types written by constant
 * name, and @Order sets the attribute sequence on output.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataR4")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"type", "combining", "minSnr", "freqOff", "rssi", "band", "snr", "slotNbr"}, elements = {})
public class DmRxMetaDataR4 {

	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	// combining is required here but optional in DmRxMetaDataBurst, so a null value that is
	// allowed there makes writing fail here.
	@Attribute(name = "combining", required = true)
	private Integer combining;

	@Attribute(name = "freqOff", required = false)
	private Double freqOff;

	@Attribute(name = "minSnr", required = false)
	private Double minSnr;

	@Attribute(name = "rssi", required = false)
	private Double rssi;

	@Attribute(name = "slotNbr", required = true)
	private DmR4Slot slotNbr;

	@Attribute(name = "snr", required = true)
	private Double snr;

	@Attribute(name = "type", required = true)
	private DmR4Type type;

	public DmRadioBand getBand() {
		return band;
	}

	public Integer getCombining() {
		return combining;
	}

	public Double getFreqOff() {
		return freqOff;
	}

	public Double getMinSnr() {
		return minSnr;
	}

	public Double getRssi() {
		return rssi;
	}

	public DmR4Slot getSlotNbr() {
		return slotNbr;
	}

	public Double getSnr() {
		return snr;
	}

	public DmR4Type getType() {
		return type;
	}

	public void setBand(DmRadioBand band) {
		this.band = band;
	}

	public void setCombining(Integer combining) {
		this.combining = combining;
	}

	public void setFreqOff(Double freqOff) {
		this.freqOff = freqOff;
	}

	public void setMinSnr(Double minSnr) {
		this.minSnr = minSnr;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setSlotNbr(DmR4Slot slotNbr) {
		this.slotNbr = slotNbr;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	public void setType(DmR4Type type) {
		this.type = type;
	}
}
