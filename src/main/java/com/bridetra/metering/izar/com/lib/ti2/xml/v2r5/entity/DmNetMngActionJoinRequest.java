/*
 * Maps the DmNetMngAction_JoinRequest element. It has a required deviceId attribute, an optional
 * name attribute, inline metaData entries and a required sd element of type DmSensorData. In the
 * output the metaData entries come before sd.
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
@Order(elements = {"metaData", "sd"}, attributes = {"deviceId", "name"})
@Root(name="DmNetMngAction_JoinRequest")
public class DmNetMngActionJoinRequest {

	// Required: a read fails without it, and a write fails while it is null.
	@Attribute(name = "deviceId", required = true)
	private String deviceId;
	
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	
	@Attribute(name = "name", required = false)
	private String name;
	
	// Required like deviceId. This element is written after all metaData entries, as the Order
	// annotation sets.
	@Element(name = "sd", required = true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmSensorData sd;

	public String getDeviceId() {
		return deviceId;
	}

	// Creates and stores an empty list when none is set, so this getter never returns null. A list
	// passed to setMetaData is kept as the same object.
	public List<DmTaggedValue> getMetaData() {
		if (metaData==null)
			metaData = new ArrayList<DmTaggedValue>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public DmSensorData getSd() {
		return sd;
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

	public void setSd(DmSensorData sd) {
		this.sd = sd;
	}
	
	
}
