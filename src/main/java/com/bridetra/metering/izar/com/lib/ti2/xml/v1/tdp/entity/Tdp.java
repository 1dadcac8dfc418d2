/*
 * Root of a tdp document: an optional version attribute and a sequence of readingTour children
 * placed directly under the root.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "tdp")
@Order(attributes = { "version" }, elements = { "readingTour" })
public class Tdp {
	// Marked required, so the framework reports an error when reading a tdp document that has no
	// readingTour element.
	@ElementList(entry = "readingTour", inline = true, name = "readingTour", required = true)
	private List<ReadingTour> readingTour;
	@Attribute(name = "version", required = false)
	private String version;
	
	public List<ReadingTour> getReadingTour() {
		if (this.readingTour == null)
			this.readingTour = new ArrayList<ReadingTour>();
		return this.readingTour;
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public void setReadingTour(List<ReadingTour> readingTour) {
		this.readingTour = readingTour;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
}
