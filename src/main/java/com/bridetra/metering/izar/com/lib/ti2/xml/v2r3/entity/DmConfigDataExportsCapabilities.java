/*
 * Describes what a device offers for data exports. It holds a required capacity, the export and
 * connector types it supports as lists, and optional Boolean flags for data logging, fallback
 * connector, retries, delay, compression and encryption. Simple XML fills and writes the fields
 * directly. @Order puts the children in the sequence capacity, exportTypes, dataLogging,
 * fallbackConnector, connectorTypes, retries, delay, compression, encryption rather than the field
 * order. Only capacity is required; flags left out of the document stay null, so callers must tell
 * null apart from false.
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
@Order(attributes = {}, elements = { "capacity", "exportTypes", "dataLogging", "fallbackConnector", "connectorTypes",
		"retries", "delay", "compression", "encryption" })
@Root(name = "DmConfigDataExportsCapabilities")
public class DmConfigDataExportsCapabilities {

	// Byte holds -128 to 127, so a capacity outside that range cannot be held here.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte capacity;

	// A null Boolean here means the element was absent, which is distinct from false; the same
	// holds for the other optional flags.
	@Element(name = "compression", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean compression;

	// Inline list: each connector type is its own repeated "connectorTypes" element, and an absent
	// list leaves the field null until the getter is called.
	@ElementList(entry = "connectorTypes", inline = true, name = "connectorTypes", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmExportImportConnector> connectorTypes;

	@Element(name = "dataLogging", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean dataLogging;

	@Element(name = "delay", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean delay;

	@Element(name = "encryption", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean encryption;
	
	@ElementList(entry = "exportTypes", inline = true, name = "exportTypes", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmExportType> exportTypes;

	@Element(name = "fallbackConnector", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean fallbackConnector;

	@Element(name = "retries", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean retries;

	public Byte getCapacity() {
		return capacity;
	}

	public Boolean getCompression() {
		return compression;
	}

	// Never returns null. The empty list it creates is stored, so items added to it are written
	// out with this object; getExportTypes works the same way.
	public List<DmExportImportConnector> getConnectorTypes() {
		if (connectorTypes == null) {
			connectorTypes = new ArrayList<DmExportImportConnector>();
		}

		return connectorTypes;
	}

	public Boolean getDataLogging() {
		return dataLogging;
	}

	public Boolean getDelay() {
		return delay;
	}

	public Boolean getEncryption() {
		return encryption;
	}

	public List<DmExportType> getExportTypes() {
		if (exportTypes == null) {
			exportTypes = new ArrayList<DmExportType>();
		}

		return exportTypes;
	}

	public Boolean getFallbackConnector() {
		return fallbackConnector;
	}

	public Boolean getRetries() {
		return retries;
	}

	public void setCapacity(Byte capacity) {
		this.capacity = capacity;
	}

	public void setCompression(Boolean compression) {
		this.compression = compression;
	}

	public void setConnectorTypes(List<DmExportImportConnector> connectorTypes) {
		this.connectorTypes = connectorTypes;
	}

	public void setDataLogging(Boolean dataLogging) {
		this.dataLogging = dataLogging;
	}

	public void setDelay(Boolean delay) {
		this.delay = delay;
	}

	public void setEncryption(Boolean encryption) {
		this.encryption = encryption;
	}

	public void setExportTypes(List<DmExportType> exportTypes) {
		this.exportTypes = exportTypes;
	}

	public void setFallbackConnector(Boolean fallbackConnector) {
		this.fallbackConnector = fallbackConnector;
	}

	public void setRetries(Boolean retries) {
		this.retries = retries;
	}

}
