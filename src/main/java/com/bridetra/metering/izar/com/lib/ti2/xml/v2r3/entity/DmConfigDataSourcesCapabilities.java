/*
 * Reports data source capabilities as two required Byte values, capacity and
 * filterCapacityPerSource, written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "capacity", "filterCapacityPerSource" })
@Root(name = "DmConfigDataSourcesCapabilities")
public class DmConfigDataSourcesCapabilities {

	// Both values are required, so Simple XML rejects a document missing either one. As Byte
	// values, each must lie between -128 and 127.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte capacity;

	@Element(name = "filterCapacityPerSource", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte filterCapacityPerSource;

	public Byte getCapacity() {
		return capacity;
	}

	public Byte getFilterCapacityPerSource() {
		return filterCapacityPerSource;
	}

	public void setCapacity(Byte capacity) {
		this.capacity = capacity;
	}

	public void setFilterCapacityPerSource(Byte filterCapacityPerSource) {
		this.filterCapacityPerSource = filterCapacityPerSource;
	}

}
