/*
 * Mapped XML message with a required version attribute, optional source and record range
 * attributes, an optional tour data element and any number of meter data entries. Every part
 * except version is optional, so an instance with only version set is a complete message.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmADP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "recordEnd", "version", "source", "recordStart" }, elements = { "tourData", "md" })
public class DmADP {

	@Attribute(name = "version", required = true)
	private String version;

	@Attribute(name = "source", required = false)
	private String source;

	// Record start and end are plain strings; nothing here checks their format or that start comes
	// before end.
	@Attribute(name = "recordStart", required = false)
	private String recordStart;

	@Attribute(name = "recordEnd", required = false)
	private String recordEnd;

	@Element(name = "tourData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTourData tourData;

	// Each meter data entry appears as a repeated md element with no wrapper around the group.
	@ElementList(name = "md", entry = "md", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMeterData> md;

	public List<DmMeterData> getMd() {
		// Lazily creates and keeps an empty list, so getMd never returns null and entries added to
		// it are serialized.
		if ((this.md == null)) {
			this.md = new ArrayList<DmMeterData>();
		}
		return this.md;
	}

	public String getRecordEnd() {
		return this.recordEnd;
	}

	public String getRecordStart() {
		return this.recordStart;
	}

	public String getSource() {
		return this.source;
	}

	public DmTourData getTourData() {
		return this.tourData;
	}

	public String getVersion() {
		return this.version;
	}

	public void setMd(final List<DmMeterData> md) {
		this.md = md;
	}

	public void setRecordEnd(final String recordEnd) {
		this.recordEnd = recordEnd;
	}

	public void setRecordStart(final String recordStart) {
		this.recordStart = recordStart;
	}

	public void setSource(final String source) {
		this.source = source;
	}

	public void setTourData(final DmTourData tourData) {
		this.tourData = tourData;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
