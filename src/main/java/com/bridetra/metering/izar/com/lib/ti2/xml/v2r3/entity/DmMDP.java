/*
 * Maps a data packet holding two optional inline lists: meter data entries under md and sensor
 * data entries under sd. Record start and end, a source and a required version are its attributes.
 * Both list getters create an empty list on demand, so callers can append without null checks; the
 * setters replace a list outright.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "md", "sd" }, attributes = { "recordEnd", "version", "source", "recordStart" })
public class DmMDP {

	// Inline, so each DmMeterData appears as a repeated md element with no wrapper. When no md
	// element is present, the field stays null until getMd is called.
	@ElementList(name = "md", inline = true, required = false, entry = "md")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmMeterData> md;

	@Attribute(name = "recordEnd", required = false)
	private String recordEnd;

	@Attribute(name = "recordStart", required = false)
	private String recordStart;

	@ElementList(name = "sd", inline = true, required = false, entry = "sd")
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmSensorData> sd;

	@Attribute(name = "source", required = false)
	private String source;

	// The only required member; reading fails if the version attribute is absent.
	@Attribute(name = "version", required = true)
	private String version;

	public List<DmMeterData> getMd() {
		if (this.md == null) {
			this.md = new ArrayList<DmMeterData>();
		}
		return md;
	}

	public String getRecordEnd() {
		return recordEnd;
	}

	public String getRecordStart() {
		return recordStart;
	}

	// Same lazy creation as getMd; the returned list is the live field.
	public List<DmSensorData> getSd() {
		if (this.sd == null) {
			this.sd = new ArrayList<DmSensorData>();
		}
		return sd;
	}

	public String getSource() {
		return source;
	}

	public String getVersion() {
		return version;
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

	public void setSd(final List<DmSensorData> sd) {
		this.sd = sd;
	}

	public void setSource(final String source) {
		this.source = source;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
