/*
 * Maps the receive metadata held in DmRxMetaData.mdLora to one XML element made only of
 * attributes. Nine of its eleven attributes are required; gpsTime and signalRssi may be absent and
 * then read back as null. codeRate and dataRate are enum types written by constant name, and the
 * @Order list fixes the attribute order on output.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataLora")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"gpsTime", "trxTime", "signalRssi", "freq", "direction", "dataRate", "freqOff", "rssi",
		"codeRate", "band", "snr"}, elements = {})
public class DmRxMetaDataLora {

	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	@Attribute(name = "codeRate", required = true)
	private DmLoraCodeRate codeRate;

	@Attribute(name = "dataRate", required = true)
	private DmLoraDataRate dataRate;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	@Attribute(name = "freq", required = true)
	private Double freq;

	// freqOff is held as a whole-number Integer here, while freq is a Double.
	@Attribute(name = "freqOff", required = true)
	private Integer freqOff;

	@Attribute(name = "gpsTime", required = false)
	private  Long gpsTime;

	@Attribute(name = "rssi", required = true)
	private Double rssi;

	@Attribute(name = "signalRssi", required = false)
	private Double signalRssi;

	@Attribute(name = "snr", required = true)
	private Double snr;

	// trxTime is required and gpsTime is optional, so every record read successfully carries at
	// least trxTime.
	@Attribute(name = "trxTime", required = true)
	private Long trxTime;

	public DmRadioBand getBand() {
		return band;
	}

	public DmLoraCodeRate getCodeRate() {
		return codeRate;
	}

	public DmLoraDataRate getDataRate() {
		return dataRate;
	}

	public DmDirection getDirection() {
		return direction;
	}

	public Double getFreq() {
		return freq;
	}

	public Integer getFreqOff() {
		return freqOff;
	}

	public Long getGpsTime() {
		return gpsTime;
	}

	public Double getRssi() {
		return rssi;
	}

	public Double getSignalRssi() {
		return signalRssi;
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

	public void setCodeRate(DmLoraCodeRate codeRate) {
		this.codeRate = codeRate;
	}

	public void setDataRate(DmLoraDataRate dataRate) {
		this.dataRate = dataRate;
	}

	public void setDirection(DmDirection direction) {
		this.direction = direction;
	}

	public void setFreq(Double freq) {
		this.freq = freq;
	}

	public void setFreqOff(Integer freqOff) {
		this.freqOff = freqOff;
	}

	public void setGpsTime(Long gpsTime) {
		this.gpsTime = gpsTime;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setSignalRssi(Double signalRssi) {
		this.signalRssi = signalRssi;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	public void setTrxTime(Long trxTime) {
		this.trxTime = trxTime;
	}
}
