/*
 * Binds one md element to fields through Simple XML annotations: ten attributes and three child
 * elements, all optional, each with a getter and a setter and no other logic.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="md")
@Order(attributes={"time","moduleId","deviceId","raType","linkDeviceId","rssi","alm","pos","snr","receptionLevel"}
	,elements={"mb","ra","man"})
public class Md {

	// time is kept as the raw string; HyTertiaryReader.extractMeterData passes it to
	// Ti2TimeConverter to get milliseconds.
	@Attribute(name="time",required=false)
	private String time;

	// Numeric attributes use wrapper types, so a missing optional attribute leaves null rather
	// than zero.
	@Attribute(name="moduleId",required=false)
	private Long moduleId;

	@Attribute(name="deviceId",required=false)
	private String deviceId;

	@Attribute(name="raType",required=false)
	private String raType;

	@Attribute(name="linkDeviceId",required=false)
	private String linkDeviceId;

	@Attribute(name="rssi",required=false)
	private Integer rssi;

	@Attribute(name="alm",required=false)
	private String alm;

	@Attribute(name="pos",required=false)
	private Long pos;

	@Attribute(name="snr",required=false)
	private Integer snr;

	@Attribute(name="receptionLevel",required=false)
	private Long receptionLevel;

	@Element(name="mb",required=false)
	private Mb mb;

	// ra holds the radio record whose value HyTertiaryReader.extractMeterData decodes as hex into
	// a RawMessage; md entries without ra are skipped there.
	@Element(name="ra",required=false)
	private RadioRecord ra;

	@Element(name="man",required=false)
	private Man man;

	public String getAlm() {
		return alm;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getLinkDeviceId() {
		return linkDeviceId;
	}
	public Man getMan() {
		return man;
	}
	public Mb getMb() {
		return mb;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public Long getPos() {
		return pos;
	}
	public RadioRecord getRa() {
		return ra;
	}
	public String getRaType() {
		return raType;
	}
	public Long getReceptionLevel() {
		return receptionLevel;
	}
	public Integer getRssi() {
		return rssi;
	}
	public Integer getSnr() {
		return snr;
	}
	public String getTime() {
		return time;
	}
	public void setAlm(String alm) {
		this.alm = alm;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setLinkDeviceId(String linkDeviceId) {
		this.linkDeviceId = linkDeviceId;
	}
	public void setMan(Man man) {
		this.man = man;
	}
	public void setMb(Mb mb) {
		this.mb = mb;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public void setPos(Long pos) {
		this.pos = pos;
	}
	public void setRa(RadioRecord ra) {
		this.ra = ra;
	}
	public void setRaType(String raType) {
		this.raType = raType;
	}
	public void setReceptionLevel(Long receptionLevel) {
		this.receptionLevel = receptionLevel;
	}
	public void setRssi(Integer rssi) {
		this.rssi = rssi;
	}
	public void setSnr(Integer snr) {
		this.snr = snr;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
