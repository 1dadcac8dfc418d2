/*
 * Maps a list-plugins request with optional metaData entries, an optional sequence of filter
 * strings, and an optional name attribute. Both lists are inline, and the getters create them
 * lazily so callers can add to them directly. The metaData entries are written before the filters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = {
		"name"}, elements = {
		"metaData",
		"filter"})
@Root(name = "DmGwCfgAction_Tenant_ListPlugins")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmGwCfgActionTenantListPlugins {

	@ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> metaData;

	// Each filter string becomes a separate filter element, and an empty or null list writes no
	// filter element at all.
	@ElementList(entry = "filter", inline = true, name = "filter", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<String> filter;

	@Attribute(name = "name", required = false)
	private String name;

	// Creates and stores an empty list when the field is null, so callers can add filters through
	// the returned list without calling setFilter.
	public List<String> getFilter() {
		if (filter == null) {
			filter = new ArrayList<String>();
		}
		return this.filter;
	}

	public List<DmTaggedValue> getMetaData() {
		if (metaData == null) {
			metaData = new ArrayList<DmTaggedValue>();
		}
		return this.metaData;
	}

	public String getName() {
		return name;
	}

	public void setFilter(List<String> filter) {
		this.filter = filter;
	}

	public void setMetaData(List<DmTaggedValue> metaData) {
		this.metaData = metaData;
	}

	public void setName(String name) {
		this.name = name;
	}
}
