/*
 * Holds zero or more export types as inline repeated type elements, laid out like the connector
 * list class.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * List of export types
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExportTypes")
@Order(attributes = {}, elements = { "type" })
public class DmExportTypes {

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@ElementList(name = "type", inline = true, entry= "type", required = false)
	private List<DmExportType> type;

	/**
	 * @return the type
	 */
	public List<DmExportType> getType() {
		// Replaces a null list with an empty ArrayList so callers can add entries directly; the
		// list itself is returned, so edits change this object.
		if (type == null) {
			type = new ArrayList<>();
		}
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(List<DmExportType> type) {
		this.type = type;
	}

}
