/*
 * Maps the DmNetMngAction_JoinResponse element. It holds a required deviceId, an optional name,
 * inline metaData and three optional elements typed DmWMBusCTO, DmMiotyFMCTO and DmGenericCTO. The
 * output order is metaData, ctoWMBus, ctoMiotyFM, ctoGeneric. No check limits how many of the
 * three are set, and any that are null are left out.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements = {"metaData", "ctoWMBus","ctoMiotyFM", "ctoGeneric"}, attributes = {"deviceId", "name"})
@Root(name="DmNetMngAction_JoinResponse")
public class DmNetMngActionJoinResponse {

	// This slot is written last, even though its field is declared first. The Order annotation,
	// not the order of the fields, decides where elements go.
	@Element(name = "ctoGeneric", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmGenericCTO ctoGeneric;
	@Element(name = "ctoMiotyFM", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmMiotyFMCTO ctoMiotyFM;
	@Element(name = "ctoWMBus", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmWMBusCTO ctoWMBus;
	// The only required member. Writing fails if it is null, and reading fails if the attribute is
	// missing.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name = "name", required = false)
	private String name;

	
	public DmGenericCTO getCtoGeneric() {
		return ctoGeneric;
	}
	public DmMiotyFMCTO getCtoMiotyFM() {
		return ctoMiotyFM;
	}
	public DmWMBusCTO getCtoWMBus() {
		return ctoWMBus;
	}
	public String getDeviceId() {
		return deviceId;
	}
	// Creates and stores an empty list on the first call when the field is null. Callers can then
	// append entries without a null check.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();
		return metaData;
	}
	public String getName() {
		return name;
	}
	public void setCtoGeneric(DmGenericCTO ctoGeneric) {
		this.ctoGeneric = ctoGeneric;
	}
	public void setCtoMiotyFM(DmMiotyFMCTO ctoMiotyFM) {
		this.ctoMiotyFM = ctoMiotyFM;
	}
	public void setCtoWMBus(DmWMBusCTO ctoWMBus) {
		this.ctoWMBus = ctoWMBus;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}
	public void setName(String name) {
		this.name = name;
	}
}
