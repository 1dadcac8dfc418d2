/*
 * Mapped XML element that pairs a required export connector with an optional name, written in that
 * order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionConnectionCheck")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "exportConnector", "name" })
public class DmActionConnectionCheck {

	// Required: reading XML without exportConnector fails, and so does writing while it is null.
	@Element(name = "exportConnector", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExportImportConnector exportConnector;

	// May be null, in which case no name element is written.
	@Element(name = "name", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	public DmExportImportConnector getExportConnector() {
		return this.exportConnector;
	}

	public String getName() {
		return this.name;
	}

	public void setExportConnector(final DmExportImportConnector exportConnector) {
		this.exportConnector = exportConnector;
	}

	public void setName(final String name) {
		this.name = name;
	}
}
