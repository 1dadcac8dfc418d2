/*
 * Holds zero or more connector types, written inline as repeated type elements with no wrapping
 * list element around them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * List of export/import connector types
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExportImportConnectors")
@Order(attributes = {}, elements = { "type" })
public class DmExportImportConnectors {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "type", inline = true, entry= "type", required = false)
	private List<DmExportImportConnector> type;

	/**
	 * @return the type
	 */
	public List<DmExportImportConnector> getType() {
		// Creates the list lazily so callers get a list they can add to; setType may still store
		// null, which the next call replaces with an empty list.
		if (type == null) {
			type = new ArrayList<>();
		}
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(List<DmExportImportConnector> type) {
		this.type = type;
	}

}
