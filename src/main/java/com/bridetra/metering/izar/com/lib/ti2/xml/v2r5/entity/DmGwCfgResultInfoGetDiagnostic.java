/*
 * Carries a gateway diagnostic result: optional name, recordStart and recordEnd attributes, then
 * optional metaData, deviceInfo, channelStatistics, receptionList and anonymousDevices elements in
 * that order. Every member is optional, so a bare root element reads without error. That leaves
 * every field null, though the metaData getter still yields an empty list. The @Order attribute
 * list puts recordEnd before name and recordStart, which fixes the order the attributes are
 * written in.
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

@Root(name = "DmGwCfgResult_Info_GetDiagnostic")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "deviceInfo", "channelStatistics", "receptionList", "anonymousDevices" }, attributes = { "recordEnd", "name", "recordStart" })
public class DmGwCfgResultInfoGetDiagnostic {

	@Attribute(name = "name", required = false)
	private String name;

	// Both bounds are plain strings, and nothing here parses them or checks that the start comes
	// before the end.
	@Attribute(name = "recordStart", required = false)
	private String recordStart;

	@Attribute(name = "recordEnd", required = false)
	private String recordEnd;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// A single DmTaggedValues element, unlike metaData, which is an inline list of DmTaggedValue
	// entries.
	@Element(name = "deviceInfo", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues deviceInfo;

	@Element(name = "channelStatistics", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmChannelStatistics channelStatistics;

	// Typed as DmReceptionList directly, unlike the receptionList child of the info wrapper, which
	// is the paged GetReceptionList result.
	@Element(name = "receptionList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmReceptionList receptionList;

	@Element(name = "anonymousDevices", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAnonymousList anonymousDevices;

	public DmAnonymousList getAnonymousDevices() {
		return anonymousDevices;
	}

	public DmChannelStatistics getChannelStatistics() {
		return channelStatistics;
	}

	public DmTaggedValues getDeviceInfo() {
		return deviceInfo;
	}

	// Replaces null with an empty list kept in the field, so this getter never returns null.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public DmReceptionList getReceptionList() {
		return receptionList;
	}

	public String getRecordEnd() {
		return recordEnd;
	}

	public String getRecordStart() {
		return recordStart;
	}

	public void setAnonymousDevices(DmAnonymousList anonymousDevices) {
		this.anonymousDevices = anonymousDevices;
	}

	public void setChannelStatistics(DmChannelStatistics channelStatistics) {
		this.channelStatistics = channelStatistics;
	}

	public void setDeviceInfo(DmTaggedValues deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReceptionList(DmReceptionList receptionList) {
		this.receptionList = receptionList;
	}

	public void setRecordEnd(String recordEnd) {
		this.recordEnd = recordEnd;
	}

	public void setRecordStart(String recordStart) {
		this.recordStart = recordStart;
	}

}
