/*
 * Maps the DmDeviceDetailedStatus element for the Simple XML framework. It holds an optional name
 * attribute, a single status block, and three repeated child lists: metadata, capabilities as
 * plain strings, and gateway features. Each list getter creates its list on first use, while
 * getName and getStatus return null when nothing was read or set.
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

@Root(name = "DmDeviceDetailedStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "status", "capabilities", "features" }, attributes = { "name" })
public class DmDeviceDetailedStatus {

	@ElementList(entry = "capabilities", inline = true, required = false, name = "capabilities")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> capabilities;

	@ElementList(entry = "features", inline = true, required = false, name = "features")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmGatewayFeature> features;

	@ElementList(entry = "metaData", inline = true, required = false, name = "metaData")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Attribute(name = "name", required = false)
	private String name;

	// status is a single nested element, not a list, so getStatus returns null rather than an
	// empty object when it is absent.
	@Element(name = "status", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues status;

	// This and the other list getters return the live, lazily created list, so the caller can fill
	// it in place.
	public List<String> getCapabilities() {
		if (capabilities == null) {
			capabilities = new ArrayList<String>();
		}
		return capabilities;
	}

	public List<DmGatewayFeature> getFeatures() {
		if (features == null) {
			features = new ArrayList<DmGatewayFeature>();
		}
		return features;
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

	public DmTaggedValues getStatus() {
		return status;
	}

	public void setCapabilities(List<String> capabilities) {
		this.capabilities = capabilities;
	}

	public void setFeatures(List<DmGatewayFeature> features) {
		this.features = features;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(DmTaggedValues status) {
		this.status = status;
	}

}
