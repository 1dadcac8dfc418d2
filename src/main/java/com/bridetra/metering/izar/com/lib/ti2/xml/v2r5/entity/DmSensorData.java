/*
 * Maps one sensor reading with two required attributes, type and ts, and six optional attributes
 * holding numbers and strings. Optional children hold a data string, repeated DmMan and
 * DmTaggedValue entries, and a DmPositionWgs84 position imported from the v2r4 package. Simple
 * writes attributes and children in the @Order sequences, not in field order. DmSensorDataList
 * holds instances of this class as its repeated sd entries. The two list getters create an empty
 * list on first use, so callers can append without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"data", "man", "metaData", "gpsPosition"}, attributes={"type", "ts", "phy", "ms", "rssi", "dqr", "snr", "aID"})
@Root(name="DmSensorData")
public class DmSensorData {

	// Optional attributes use boxed types, so an absent attribute leaves null rather than zero.
	@Attribute(name="aID", required=false)
	private Integer aID;
	@Element(name="data", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private String data;
	@Attribute(name="dqr", required=false)
	private Integer dqr;
	@Element(name="gpsPosition", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private DmPositionWgs84 gpsPosition;
	// Inline list: each DmMan is written as a man element directly inside this element, with no
	// wrapper. When no entries are present, the field stays null until getMan is called.
	@ElementList(entry="man", inline=true, name="man", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmMan> man;
	@ElementList(entry="metaData", inline=true, name="metaData", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name="ms", required=false)
	private String ms;
	@Attribute(name="phy", required=false)
	private String phy;
	// rssi and snr accept fractional values, while dqr and aID must be whole numbers.
	@Attribute(name="rssi", required=false)
	private Double rssi;
	@Attribute(name="snr", required=false)
	private Double snr;
	// ts and type are the only required attributes. ts is kept as a raw string and is not parsed
	// here.
	@Attribute(name="ts", required=true)
	private String ts;
	@Attribute(name="type", required=true)
	private String type;
	// The accessor is named getAID for the field aID. The XML name comes from the annotation, not
	// from the accessor.
	public Integer getAID() {
		return aID;
	}
	public String getData() {
		return data;
	}
	public Integer getDqr() {
		return dqr;
	}
	public DmPositionWgs84 getGpsPosition() {
		return gpsPosition;
	}
	// The created list is stored in the field, so later calls return the same list and edits to it
	// are part of what gets written.
	public List<DmMan> getMan() {
		if (man == null) {
			man = new ArrayList<DmMan>();
		}
		return man;
	}
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return metaData;
	}
	public String getMs() {
		return ms;
	}
	public String getPhy() {
		return phy;
	}
	public Double getRssi() {
		return rssi;
	}
	public Double getSnr() {
		return snr;
	}
	public String getTs() {
		return ts;
	}
	public String getType() {
		return type;
	}
	public void setAID(Integer aID) {
		this.aID = aID;
	}
	public void setData(String data) {
		this.data = data;
	}
	public void setDqr(Integer dqr) {
		this.dqr = dqr;
	}
	public void setGpsPosition(DmPositionWgs84 gpsPosition) {
		this.gpsPosition = gpsPosition;
	}
	public void setMan(List<DmMan> man) {
		this.man = man;
	}
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}
	public void setMs(String ms) {
		this.ms = ms;
	}
	public void setPhy(String phy) {
		this.phy = phy;
	}
	public void setRssi(Double rssi) {
		this.rssi = rssi;
	}
	public void setSnr(Double snr) {
		this.snr = snr;
	}
	public void setTs(String ts) {
		this.ts = ts;
	}
	public void setType(String type) {
		this.type = type;
	}	
}
