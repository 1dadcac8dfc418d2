/*
 * Maps the XML result of a gateway's check for updates to a plain bean. The Simple XML framework
 * reads and writes it through its annotated fields, not through the accessors. The @Order lists
 * fix the output sequence: the name attribute, then any metaData entries, then status,
 * currentVersion, updating, nextVersion and nextAutomaticCheck. Status, currentVersion and
 * updating are marked required, so reading a document that lacks one of them fails. The other
 * members may be absent and then stay null.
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

@Root(name = "DmGwCfgResult_Gateway_Device_Check4Update")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "status", "currentVersion", "updating", "nextVersion", "nextAutomaticCheck" }, attributes = { "name" })
public class DmGwCfgResultGatewayDeviceCheck4Update {

	@Attribute(name = "name", required = false)
	private String name;

	// Inline, so each tagged value appears as its own metaData element directly under the root,
	// with no wrapping element. When none is present the field stays null.
	@ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmStatusMessage status;

	@Element(name = "currentVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String currentVersion;

	// Held as a Boolean wrapper, so on a bean built in code it is null until set, even though the
	// XML must carry it.
	@Element(name = "updating", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean updating;

	@Element(name = "nextVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String nextVersion;

	@Element(name = "nextAutomaticCheck", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String nextAutomaticCheck;

	public String getCurrentVersion() {
		return currentVersion;
	}

	// Replaces a null list with a new empty one and keeps it, so entries callers add to the
	// returned list are written out. Passing null to setMetaData brings back the null until the
	// next call.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null)
			metaData = new ArrayList<>();
		return metaData;
	}

	public String getName() {
		return name;
	}

	public String getNextAutomaticCheck() {
		return nextAutomaticCheck;
	}

	public String getNextVersion() {
		return nextVersion;
	}

	public DmStatusMessage getStatus() {
		return status;
	}

	public Boolean getUpdating() {
		return updating;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNextAutomaticCheck(String nextAutomaticCheck) {
		this.nextAutomaticCheck = nextAutomaticCheck;
	}

	public void setNextVersion(String nextVersion) {
		this.nextVersion = nextVersion;
	}

	public void setStatus(DmStatusMessage status) {
		this.status = status;
	}

	public void setUpdating(Boolean updating) {
		this.updating = updating;
	}

}
