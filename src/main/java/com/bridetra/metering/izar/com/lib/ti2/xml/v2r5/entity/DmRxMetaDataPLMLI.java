/*
 * Holds the metadata carried under the plmli element of DmRxMetaData as nine attributes, with no
 * child elements. Only mode, rssi and snr are required, so reading fails if any of those is
 * missing. The six integer attributes may be absent and then stay null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataPLMLI")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "mode", "pattNum", "carrSpace", "duration", "freqOff", "rssi", "snr", "pattGrp", "crc" }, elements = {})
public class DmRxMetaDataPLMLI {

	@Attribute(name = "carrSpace", required = false)
	private Integer carrSpace;
	@Attribute(name = "crc", required = false)
	private Integer crc;
	@Attribute(name = "duration", required = false)
	private Integer duration;
	@Attribute(name = "freqOff", required = false)
	private Integer freqOff;
	// Typed as DmRadioMode, so the attribute text must be one of its constant names or the read
	// fails.
	@Attribute(name = "mode", required = true)
	private DmRadioMode mode;
	@Attribute(name = "pattGrp", required = false)
	private Integer pattGrp;
	@Attribute(name = "pattNum", required = false)
	private Integer pattNum;
	// rssi and snr are required Double values, parsed from the attribute text as decimal numbers.
	@Attribute(name = "rssi", required = true)
	private Double rssi;
	@Attribute(name = "snr", required = true)
	private Double snr;

	public Integer getCarrSpace() {
		return this.carrSpace;
	}

	public Integer getCrc() {
		return this.crc;
	}

	public Integer getDuration() {
		return this.duration;
	}

	public Integer getFreqOff() {
		return this.freqOff;
	}

	public DmRadioMode getMode() {
		return this.mode;
	}

	public Integer getPattGrp() {
		return this.pattGrp;
	}

	public Integer getPattNum() {
		return this.pattNum;
	}

	public Double getRssi() {
		return this.rssi;
	}

	public Double getSnr() {
		return this.snr;
	}

	public void setCarrSpace(Integer carrSpace) {
		this.carrSpace = carrSpace;
	}

	public void setCrc(Integer crc) {
		this.crc = crc;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setFreqOff(Integer freqOff) {
		this.freqOff = freqOff;
	}

	public void setMode(DmRadioMode mode) {
		this.mode = mode;
	}

	public void setPattGrp(Integer pattGrp) {
		this.pattGrp = pattGrp;
	}

	public void setPattNum(Integer pattNum) {
		this.pattNum = pattNum;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

}
