/*
 * Maps the DmNetMngAction_JoinResponseAck element. Its layout matches DmNetMngActionJoinResponse:
 * a required deviceId, an optional name and inline metaData, followed by three optional elements
 * written in the order ctrWMBus, ctrMiotyFM, ctrGeneric. Each of the three is skipped when null,
 * and none of them excludes the others.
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
@Order(elements = {"metaData","ctrWMBus", "ctrMiotyFM", "ctrGeneric"}, attributes = {"deviceId", "name"})
@Root(name="DmNetMngAction_JoinResponseAck")
public class DmNetMngActionJoinResponseAck {

	@Element(name = "ctrGeneric", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmGenericCTR ctrGeneric;
	// This field shares the DmGenericCTR type with ctrGeneric, so both elements carry the same
	// structure and differ only in their element name.
	@Element(name = "ctrMiotyFM", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmGenericCTR ctrMiotyFM;
	@Element(name = "ctrWMBus", required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmWMBusCTR ctrWMBus;
	// Required attribute: a read fails without it, and a write fails while it is null.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name = "name", required = false)
	private String name;

	public DmGenericCTR getCtrGeneric() {
		return ctrGeneric;
	}
	public DmGenericCTR getCtrMiotyFM() {
		return ctrMiotyFM;
	}
	public DmWMBusCTR getCtrWMBus() {
		return ctrWMBus;
	}
	public String getDeviceId() {
		return deviceId;
	}
	// Creates and stores an empty list when none exists. This means the getter never returns null
	// and always hands back the same list that will be written.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();
		return metaData;
	}
	public String getName() {
		return name;
	}
	public void setCtrGeneric(DmGenericCTR ctrGeneric) {
		this.ctrGeneric = ctrGeneric;
	}
	public void setCtrMiotyFM(DmGenericCTR ctrMiotyFM) {
		this.ctrMiotyFM = ctrMiotyFM;
	}
	public void setCtrWMBus(DmWMBusCTR ctrWMBus) {
		this.ctrWMBus = ctrWMBus;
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
