/*
 * Carries a gateway status result with optional name, metaData entries, one detailed status
 * element and any number of primaries entries. Each primaries entry is written as its own element
 * after the status. All members are optional, so absent elements leave null fields, and the two
 * list getters give empty lists instead.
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

@Root(name = "DmGwCfgResult_Info_GetStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "status", "primaries" }, attributes = { "name" })
public class DmGwCfgResultInfoGetStatus {

	@Attribute(name = "name", required = false)
	private String name;

	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Here status is a DmDeviceDetailedStatus and optional, unlike the required DmStatusMessage
	// status of the update-check result.
	@Element(name = "status", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceDetailedStatus status;

	@ElementList(name = "primaries", entry = "primaries", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmPrimaryDesc> primaries;

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	// Never returns null, because a missing list is replaced by an empty one stored for later
	// calls and for serialization.
	public List<DmPrimaryDesc> getPrimaries() {
		if (primaries == null)
			primaries = new ArrayList<>();
		return primaries;
	}

	public DmDeviceDetailedStatus getStatus() {
		return status;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrimaries(List<DmPrimaryDesc> primaries) {
		this.primaries = primaries;
	}

	public void setStatus(DmDeviceDetailedStatus status) {
		this.status = status;
	}

}
