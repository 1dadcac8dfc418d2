/*
 * Maps one meter data record to XML with the Simple XML framework. Scalar values are written as
 * attributes, and mb, ra, man and brGpsPosition are written as namespaced child elements in the
 * order that @Order sets. Only time is required; every other field stays null when the source
 * omits it. brGpsPosition uses a position type from the v2r4 entity package, so this class depends
 * on that package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMeterData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	elements = {"mb", "ra", "man", "brGpsPosition" },
	attributes = {"time", "moduleId", "recVal", "recType", "raType", "alm", "pos" }
)
public class DmMeterData {
	
	// Required attribute, kept as an unparsed string; a record without it fails to deserialize.
	@Attribute(name = "time", required = true)
	private String time;
	
	@Attribute(name = "pos", required = false)
	private Long pos;
	
	@Attribute(name = "moduleId", required = false)
	private Long moduleId;
	
	// A Double wrapper that is null when absent, so unboxing it without a null check throws
	// NullPointerException.
	@Attribute(name = "recVal", required = false)
	private Double recVal;
	
	// Enum-typed attribute that the framework converts by constant name. A value that matches no
	// constant makes the read fail rather than yield null.
	@Attribute(name = "recType", required = false)
	private DmReceptionValueType recType;
	
	@Attribute(name = "raType", required = false)
	private DmTelegramTransferType raType;
	
	@Attribute(name = "alm", required = false)
	private String alm;
	
	// Held as element text, not as an attribute, and stored as a plain string.
	@Element(name = "mb", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String mb;

	@Element(name = "ra", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String ra;
	
	@Element(name = "man", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMan man;
		
	// An optional nested position object that stays null when the element is missing.
	@Element(name = "brGpsPosition", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPositionWgs84 brGpsPosition;

	public DmMeterData() {
	}
	
	public String getAlm() {
		return alm;
	}

	public DmPositionWgs84 getBrGpsPosition() {
		return brGpsPosition;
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

	public void setBrGpsPosition(DmPositionWgs84 brGpsPosition) {
		this.brGpsPosition = brGpsPosition;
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
