/*
 * Maps one data record from a meter: a required time stamp, optional reception and module
 * attributes, and optional child elements carrying the payload. The payload may be raw text in mb
 * or ra, a DmMan block of readings, a custom data object or a GPS position. All five child
 * elements are optional, so each may be null. Records of this type sit in DmMeter's md list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeterData", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "time", "moduleId", "recVal", "recType", "raType", "alm", "pos" }, elements = { "mb", "ra", "man",
		"custom", "gpsPosition" })
public class DmMeterData {
	// time is the only required attribute and is kept as text, so no format check happens here.
	@Attribute(name = "time", required = true)
	private String time;
	@Attribute(name = "moduleId", required = false)
	private Long moduleId;
	// Boxed Double that stays null when absent, so callers must check before unboxing.
	@Attribute(name = "recVal", required = false)
	private Double recVal;

	// Enum attributes are converted by constant name: the XML text must equal a constant of the
	// enum, otherwise reading fails.
	@Attribute(name = "recType", required = false)
	private DmReceptionValueType recType;
	@Attribute(name = "raType", required = false)
	private DmTelegramTransferType raType;

	@Attribute(name = "alm", required = false)
	private String alm;
	@Attribute(name = "pos", required = false)
	private Long pos;

	// mb and ra hold element text content as plain strings; this class does not interpret anything
	// inside them.
	@Element(name = "mb", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String mb;
	@Element(name = "ra", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String ra;

	// Nests a full DmMan element, which itself requires its device attributes and value entries.
	@Element(name = "man", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMan man;

	@Element(name = "custom", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmCustomMeterData custom;

	// Uses a DmPositionWgs84 type imported from a different package than the other entity types
	// here.
	@Element(name = "gpsPosition", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 gpsPosition;

	public String getAlm() {
		return alm;
	}

	public DmCustomMeterData getCustom() {
		return custom;
	}

	public DmPositionWgs84 getGpsPosition() {
		return gpsPosition;
	}

	public DmMan getMan() {
		return man;
	}

	public String getMb() {
		return mb;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public Long getPos() {
		return pos;
	}

	public String getRa() {
		return ra;
	}

	public DmTelegramTransferType getRaType() {
		return raType;
	}

	public DmReceptionValueType getRecType() {
		return recType;
	}

	public Double getRecVal() {
		return recVal;
	}

	public String getTime() {
		return time;
	}

	public void setAlm(String alm) {
		this.alm = alm;
	}

	public void setCustom(DmCustomMeterData custom) {
		this.custom = custom;
	}

	public void setGpsPosition(DmPositionWgs84 gpsPosition) {
		this.gpsPosition = gpsPosition;
	}

	public void setMan(DmMan man) {
		this.man = man;
	}

	public void setMb(String mb) {
		this.mb = mb;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setPos(Long pos) {
		this.pos = pos;
	}

	public void setRa(String ra) {
		this.ra = ra;
	}

	public void setRaType(DmTelegramTransferType raType) {
		this.raType = raType;
	}

	public void setRecType(DmReceptionValueType recType) {
		this.recType = recType;
	}

	public void setRecVal(Double recVal) {
		this.recVal = recVal;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
