/*
 * Maps a device's batch of readings: a required deviceId, an optional name, optional DmTaggedValue
 * metadata, and repeated sd entries, each of which is a DmSensorData. Both lists are inline, so
 * their entries sit directly under this element without wrapper elements. Both getters create an
 * empty list when the field is null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"metaData", "sd"}, attributes={"deviceId", "name"})
@Root(name="DmSensorDataList")
public class DmSensorDataList {

	@Attribute(name="deviceId", required=true)
	private String deviceId;
	@ElementList(entry="metaData", inline=true, name="metaData", required=false)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;
	@Attribute(name="name", required=false)
	private String name;
	// sd is required, so a document with no sd entry is rejected on read. For objects built in
	// code, getSd supplies an empty list when none was set.
	@ElementList(entry="sd", inline=true, name="sd", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
	private List<DmSensorData> sd;
	public String getDeviceId() {
		return deviceId;
	}
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return metaData;
	}
	public String getName() {
		return name;
	}
	public List<DmSensorData> getSd() {
		if (sd == null) {
			sd = new ArrayList<DmSensorData>();
		}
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
	public void setSd(List<DmSensorData> sd) {
		this.sd = sd;
	}

	
}
