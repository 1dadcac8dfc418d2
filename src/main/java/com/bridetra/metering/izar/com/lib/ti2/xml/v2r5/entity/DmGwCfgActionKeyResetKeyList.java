/*
 * Maps a reset-key-list request with optional metaData entries, an optional tenant, and an
 * optional name attribute. Every part is optional, so an instance with nothing set reads and
 * writes as an empty root element. The getter creates the metaData list lazily, which lets callers
 * fill it in place.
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

@Order(attributes = {
		"name"}, elements = {
		"metaData",
		"tenant"})
@Root(name = "DmGwCfgAction_Key_ResetKeyList")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionKeyResetKeyList {

	// Inline list: each entry becomes a separate metaData child with no enclosing element, and
	// null or empty produces none.
	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	@Element(name = "tenant", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String tenant;

	@Attribute(name = "name", required = false)
	private String name;

	// Returns the live list, creating it when the field is null, so additions through the result
	// are serialized; a list passed to setMetaData is stored by reference.
	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public String getTenant() {
		return tenant;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}
}
