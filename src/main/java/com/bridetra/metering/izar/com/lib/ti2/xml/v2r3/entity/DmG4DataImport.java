/*
 * Pairs a required file server connector with a required crontab string as a DmG4DataImport XML
 * element, written connector first as @Order sets.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "connector", "crontab" })
@Root(name = "DmG4DataImport")
public class DmG4DataImport {

	@Element(name = "connector", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataConnectorFileServer connector;
	// crontab is held as raw text; no parsing or validation happens here, so any string set is
	// written unchanged, and a missing element fails reading.
	@Element(name = "crontab", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String crontab;

	public DmDataConnectorFileServer getConnector() {
		return connector;
	}

	public String getCrontab() {
		return crontab;
	}

	public void setConnector(DmDataConnectorFileServer connector) {
		this.connector = connector;
	}

	public void setCrontab(String crontab) {
		this.crontab = crontab;
	}
}
