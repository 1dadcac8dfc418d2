/*
 * Simple XML mapping for the adp root element. It has a required version attribute, an optional
 * recData element, and then any number of tourData elements written inline with no wrapping list
 * element, in the order set by @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {
	"recData",
	"tourData"
}, attributes = {
	"version"
})
@Root(name = "adp")
public class Adp {
	@Attribute(name = "version", required = true)
	private String version;
	@Element(name = "recData", required = false)
	private RecData recData;
	@ElementList(inline = true, name = "tourData", required = false, entry = "tourData")
	private List<TourData> tourData;

	public RecData getRecData() {
		return recData;
	}

	public List<TourData> getTourData() {
		// Creates an empty list on first access, so callers never get null and can add entries to
		// the returned list directly; that list is then kept in the field.
		if (tourData == null) {
			tourData = new ArrayList<TourData>();
		}
		return tourData;
	}

	public String getVersion() {
		return version;
	}

	public void setRecData(final RecData p_RecData) {
		recData = p_RecData;
	}

	public void setTourData(final List<TourData> p_TourData) {
		tourData = p_TourData;
	}

	public void setVersion(final String p_Version) {
		version = p_Version;
	}

}
