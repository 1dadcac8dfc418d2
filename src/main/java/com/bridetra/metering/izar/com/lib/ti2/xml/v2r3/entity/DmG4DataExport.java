/*
 * Pairs a required file server connector with an optional list of DmDataSource entries as a
 * DmG4DataExport XML element, written connector first and then each dataSources entry as a
 * sibling.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "connector", "dataSources" })
@Root(name = "DmG4DataExport")
public class DmG4DataExport {

	@Element(name = "connector", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataConnectorFileServer connector;
	// With inline set, each list item becomes its own dataSources element directly under the
	// parent; an empty or absent list produces no such elements and is accepted on reading.
	@ElementList(entry = "dataSources", inline = true, name = "dataSources", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDataSource> dataSources;

	public DmDataConnectorFileServer getConnector() {
		return connector;
	}

	// Returns the stored list, creating an empty one on first call, so adding to the result
	// changes this object rather than a copy.
	public List<DmDataSource> getDataSources() {
		if (dataSources == null) {
			dataSources = new ArrayList<DmDataSource>();
		}
		return dataSources;
	}

	public void setConnector(DmDataConnectorFileServer connector) {
		this.connector = connector;
	}

	public void setDataSources(List<DmDataSource> dataSources) {
		this.dataSources = dataSources;
	}
}
