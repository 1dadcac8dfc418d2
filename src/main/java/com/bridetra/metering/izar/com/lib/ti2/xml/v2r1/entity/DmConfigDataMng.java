/*
 * Maps a DmConfigDataMng XML element, a flat record of child elements in the bridetra namespace
 * with no attributes. It combines scalar settings (a name, an optional description, two flags and
 * an optional lifetime) with three inline lists of export descriptions, meters and reception
 * filters. @Order writes them from dataName to deviceLifeTime, so the lists sit between the flags
 * and are not grouped at the end. Each list getter creates an empty list on first use.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "dataName", "dataDescription", "exports", "configFramesEnabled", "reportNewDeviceEnabled", "meters", "receptionFilters", "deviceLifeTime" })
@Root (name = "DmConfigDataMng")
public class DmConfigDataMng {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "configFramesEnabled", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Boolean configFramesEnabled;

	@Element (name = "dataDescription", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String dataDescription;

	// dataName, configFramesEnabled and reportNewDeviceEnabled are the required elements of this
	// type. Simple rejects a document that lacks one of them and refuses to write while any of
	// them is null.
	@Element (name = "dataName", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private String dataName;

	// This is a Long, so the element text must parse as a whole number; this class does not state
	// a unit for it.
	@Element (name = "deviceLifeTime", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Long deviceLifeTime;

	// Inline lists write each entry as a sibling element named after the list, directly inside
	// DmConfigDataMng. This list and the next two are optional.
	@ElementList (entry = "exports", inline = true, name = "exports", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmExportDesc> exports;

	@ElementList (entry = "meters", inline = true, name = "meters", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmSimpleMeter> meters;

	@ElementList (entry = "receptionFilters", inline = true, name = "receptionFilters", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmReceptionFilter> receptionFilters;

	// This is a boxed Boolean, so null is possible in memory even though the element is required
	// on both read and write.
	@Element (name = "reportNewDeviceEnabled", required = true)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Boolean reportNewDeviceEnabled;

	// Getters -----------------------------------------------------------------------

	public Boolean getConfigFramesEnabled() {

		return this.configFramesEnabled;

	}

	public String getDataDescription() {

		return this.dataDescription;

	}

	public String getDataName() {

		return this.dataName;

	}

	public Long getDeviceLifeTime() {

		return this.deviceLifeTime;

	}

	public List<DmExportDesc> getExports() {

		if (this.exports == null) {
			this.exports = new ArrayList<>();
		}

		return this.exports;

	}

	public List<DmSimpleMeter> getMeters() {

		if (this.meters == null) {
			this.meters = new ArrayList<>();
		}

		return this.meters;

	}

	public List<DmReceptionFilter> getReceptionFilters() {

		// The list getters share one rule: null becomes an empty ArrayList stored in the field, so
		// later edits to the returned list are what gets written.
		if (this.receptionFilters == null) {
			this.receptionFilters = new ArrayList<>();
		}

		return this.receptionFilters;

	}

	public Boolean getReportNewDeviceEnabled() {

		return this.reportNewDeviceEnabled;

	}

	// Setters -----------------------------------------------------------------------

	public void setConfigFramesEnabled(Boolean configFramesEnabled) {

		this.configFramesEnabled = configFramesEnabled;

	}

	public void setDataDescription(String dataDescription) {

		this.dataDescription = dataDescription;

	}

	public void setDataName(String dataName) {

		this.dataName = dataName;

	}

	public void setDeviceLifeTime(Long deviceLifeTime) {

		this.deviceLifeTime = deviceLifeTime;

	}

	public void setExports(List<DmExportDesc> exports) {

		this.exports = exports;

	}

	public void setMeters(List<DmSimpleMeter> meters) {

		this.meters = meters;

	}

	public void setReceptionFilters(List<DmReceptionFilter> receptionFilters) {

		this.receptionFilters = receptionFilters;

	}

	public void setReportNewDeviceEnabled(Boolean reportNewDeviceEnabled) {

		this.reportNewDeviceEnabled = reportNewDeviceEnabled;

	}

}
