/*
 * Maps a data source record with required uuid and name elements and optional deviceList,
 * deviceFilter, automatic, exportDesc and description content. Device selection is held by two
 * separate optional fields: an explicit DmDataNodeList of device strings and a
 * DmDataSourceDeviceFilter. Nothing here enforces that one, both or neither is present. exportDesc
 * holds zero or more export triggers, each a type plus a crontab, and its getter creates the list
 * on demand.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Children are written as uuid, name, deviceList, deviceFilter, automatic, exportDesc,
 * description.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "uuid", "name", "deviceList", "deviceFilter", "automatic", "exportDesc",
		"description" }, attributes = {})
@Root(name = "DmDataSource")
public class DmDataSource {

	// Elements

	@Element(name = "automatic", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataSourceAuto automatic;

	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String description;

	@Element(name = "deviceFilter", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataSourceDeviceFilter deviceFilter;

	// Holds device strings as a nested element whose own children are the repeated device entries.
	@Element(name = "deviceList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDataNodeList deviceList;

	// Inline, so each exportDesc element sits directly in the record; several triggers may be
	// listed.
	@ElementList(name = "exportDesc", entry = "exportDesc", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmDataExportTrigger> exportDesc;

	@Element(name = "name", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String name;

	@Element(name = "uuid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String uuid;

	// Getters and Setters

	public DmDataSourceAuto getAutomatic() {
		return automatic;
	}

	public String getDescription() {
		return description;
	}

	public DmDataSourceDeviceFilter getDeviceFilter() {
		return deviceFilter;
	}

	public DmDataNodeList getDeviceList() {
		return deviceList;
	}

	public List<DmDataExportTrigger> getExportDesc() {
		// An empty list is created and stored on first access, so appended triggers are kept.
		if (exportDesc == null) {
			exportDesc = new ArrayList<>();
		}
		return exportDesc;
	}

	public String getName() {
		return name;
	}

	public String getUuid() {
		return uuid;
	}

	public void setAutomatic(DmDataSourceAuto automatic) {
		this.automatic = automatic;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDeviceFilter(DmDataSourceDeviceFilter deviceFilter) {
		this.deviceFilter = deviceFilter;
	}

	public void setDeviceList(DmDataNodeList deviceList) {
		this.deviceList = deviceList;
	}

	public void setExportDesc(List<DmDataExportTrigger> exportDesc) {
		this.exportDesc = exportDesc;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
