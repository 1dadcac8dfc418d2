/*
 * Maps the receive metadata held in DmRxMetaData.mdMioty to an XML element with fourteen
 * attributes and a list of subpacket children. The subpackets are written inline: each becomes its
 * own subpacket element directly inside this one, with no wrapping list element. getSubpacket
 * creates the list on first use, so callers can add entries to the returned list without first
 * calling setSubpacket.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataMioty")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"pattNum", "carrSpace", "macType", "direction", "macMode", "snr", "trxTime", "hcrc", "pcrc",
		"freqOff", "rssi", "eqSnr", "band", "pattGrp"}, elements = {"subpacket"})
public class DmRxMetaDataMioty {

	@Attribute(name = "band", required = true)
	private DmRadioBand band;

	@Attribute(name = "carrSpace", required = true)
	private DmCarrierSpacing carrSpace;

	@Attribute(name = "direction", required = true)
	private DmDirection direction;

	// The optional attributes of this class are eqSnr, macType, rssi and trxTime. Each reads back
	// as null when absent and is left out of the output when null.
	@Attribute(name = "eqSnr", required = false)
	private Double eqSnr;

	@Attribute(name = "freqOff", required = true)
	private Double freqOff;

	@Attribute(name = "hcrc", required = true)
	private Integer hcrc;

	@Attribute(name = "macMode", required = true)
	private Integer macMode;

	@Attribute(name = "macType", required = false)
	private Integer macType;

	@Attribute(name = "pattGrp", required = true)
	private DmPatternGroup pattGrp;

	@Attribute(name = "pattNum", required = true)
	private Integer pattNum;

	@Attribute(name = "pcrc", required = true)
	private Integer pcrc;

	@Attribute(name = "rssi", required = false)
	private Double rssi;

	@Attribute(name = "snr", required = true)
	private Double snr;

	// With inline=true the entries follow the attributes as sibling subpacket elements, in list
	// order.
	@ElementList(entry = "subpacket", name = "subpacket", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMiotySubpacket> subpacket;

	@Attribute(name = "trxTime", required = false)
	private Long trxTime;

	public DmRadioBand getBand() {
		return band;
	}

	public DmCarrierSpacing getCarrSpace() {
		return carrSpace;
	}

	public DmDirection getDirection() {
		return direction;
	}

	public Double getEqSnr() {
		return eqSnr;
	}

	public Double getFreqOff() {
		return freqOff;
	}

	public Integer getHcrc() {
		return hcrc;
	}

	public Integer getMacMode() {
		return macMode;
	}

	public Integer getMacType() {
		return macType;
	}

	public DmPatternGroup getPattGrp() {
		return pattGrp;
	}

	public Integer getPattNum() {
		return pattNum;
	}

	public Integer getPcrc() {
		return pcrc;
	}

	public Double getRssi() {
		return rssi;
	}

	public Double getSnr() {
		return snr;
	}

	public List<DmMiotySubpacket> getSubpacket() {
		// The new ArrayList is stored in the field, not just returned, so later calls see entries
		// added through the returned list. For example, on a new object, getSubpacket().add(p)
		// followed by getSubpacket().size() gives 1.
		if (subpacket == null) {
			subpacket = new ArrayList<>();
		}
		return subpacket;
	}

	public Long getTrxTime() {
		return trxTime;
	}

	public void setBand(DmRadioBand band) {
		this.band = band;
	}

	public void setCarrSpace(DmCarrierSpacing carrSpace) {
		this.carrSpace = carrSpace;
	}

	public void setDirection(DmDirection direction) {
		this.direction = direction;
	}

	public void setEqSnr(Double eqSnr) {
		this.eqSnr = eqSnr;
	}

	public void setFreqOff(Double freqOff) {
		this.freqOff = freqOff;
	}

	public void setHcrc(Integer hcrc) {
		this.hcrc = hcrc;
	}

	public void setMacMode(Integer macMode) {
		this.macMode = macMode;
	}

	public void setMacType(Integer macType) {
		this.macType = macType;
	}

	public void setPattGrp(DmPatternGroup pattGrp) {
		this.pattGrp = pattGrp;
	}

	public void setPattNum(Integer pattNum) {
		this.pattNum = pattNum;
	}

	public void setPcrc(Integer pcrc) {
		this.pcrc = pcrc;
	}

	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}

	public void setSnr(Double snr) {
		this.snr = snr;
	}

	// Stores the caller's list itself, so the caller's later changes to that list show up here.
	// Passing null makes the next getSubpacket call start a new empty list.
	public void setSubpacket(List<DmMiotySubpacket> subpacket) {
		this.subpacket = subpacket;
	}

	public void setTrxTime(Long trxTime) {
		this.trxTime = trxTime;
	}
}
