/*
 * Maps the receive metadata of one burst-type reception to a single XML element with eleven
 * attributes and no child elements. The enum-typed band and direction attributes are written by
 * constant name. The numeric fields are boxed, so an optional one can be null and is then left out
 * of the output. The @Order list, not the field order, fixes the attribute sequence on write.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataBurst")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"trxTime", "codedHeader", "burstNum", "combining", "direction", "phyIndex", "freqOff", "rssi",
		"rxDuration", "band", "snr"}, elements = {})
public class DmRxMetaDataBurst {

	// Required attributes like this one must be present when reading and non-null when writing,
	// otherwise Simple XML raises an exception.
	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	@Attribute(name = "burstNum", required = true)
	private Integer burstNum;

	@Attribute(name = "codedHeader", required = true)
	private Integer codedHeader;

	// Optional, like rssi below; these are the only two of the eleven attributes that may be
	// missing, and a missing one reads back as null.
	@Attribute(name = "combining", required = false)
	private Integer combining;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	@Attribute(name = "freqOff", required = true)
	private Double freqOff;

	@Attribute(name = "phyIndex", required = true)
	private Integer phyIndex;

	@Attribute(name = "rssi", required = false)
	private Double rssi;

	// rxDuration and trxTime are Long, so values beyond the int range survive a round trip.
	@Attribute(name = "rxDuration", required = true)
	private Long rxDuration;

	@Attribute(name = "snr", required = true)
	private Double snr;

	@Attribute(name = "trxTime", required = true)
	private Long trxTime;

	public DmRadioBand getBand() {
		return band;
	}

	public Integer getBurstNum() {
		return burstNum;
	}

	public Integer getCodedHeader() {
		return codedHeader;
	}

	public Integer getCombining() {
		return combining;
	}

	public DmDirection getDirection() {
		return direction;
	}

	public Double getFreqOff() {
		return freqOff;
	}

	public Integer getPhyIndex() {
		return phyIndex;
	}

	public Double getRssi() {
		return rssi;
	}

	public Long getRxDuration() {
		return rxDuration;
	}

	public Double getSnr() {
		return snr;
	}

	public Long getTrxTime() {
		return trxTime;
	}

	public void setBand(DmRadioBand band) {
		this.band = band;
	}

	public void setBurstNum(Integer burstNum) {
		this.burstNum = burstNum;
	}

	public void setCodedHeader(Integer codedHeader) {
		this.codedHeader = codedHeader;
	}

	public void setCombining(Integer combining) {
		this.combining = combining;
	}

	public void setDirection(DmDirection direction) {
		this.direction = direction;
	}

	public void setFreqOff(Double freqOff) {
		this.freqOff = freqOff;
	}

	public void setPhyIndex(Integer phyIndex) {
		this.phyIndex = phyIndex;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setRxDuration(Long rxDuration) {
		this.rxDuration = rxDuration;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	public void setTrxTime(Long trxTime) {
		this.trxTime = trxTime;
	}
}
