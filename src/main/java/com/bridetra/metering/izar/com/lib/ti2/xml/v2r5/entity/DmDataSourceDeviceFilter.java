/*
 * Binds the DmDataSourceDeviceFilter XML element to a list of reception filters, which the Simple
 * XML framework reads and writes through the field annotations rather than the accessors.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDataSourceDeviceFilter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "filter" }, attributes = {})
public class DmDataSourceDeviceFilter {

	@ElementList(entry = "filter", inline = true, required = false, name = "filter")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmReceptionFilter> filter;

	// Replaces a null list with a new empty one and returns the live field, so callers can add
	// filters directly without a null check.
	public List<DmReceptionFilter> getFilter() {
		if (filter == null) {
			filter = new ArrayList<DmReceptionFilter>();
		}
		return filter;
	}

	public void setFilter(List<DmReceptionFilter> filter) {
		this.filter = filter;
	}

}
