/*
 * Describes import capabilities with a required capacity, a list of connector types and optional
 * Boolean flags for fallback connector, retries, delay and encryption. It matches the export
 * capabilities minus export types, data logging and compression. @Order writes the children as
 * capacity, fallbackConnector, connectorTypes, retries, delay, encryption.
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
@Order(attributes = {}, elements = { "capacity", "fallbackConnector", "connectorTypes", "retries", "delay",
		"encryption" })
@Root(name = "DmConfigDataImportsCapapilities")
public class DmConfigDataImportsCapapilities {

	// Required element typed Byte, so its value must fit in -128 to 127.
	@Element(name = "capacity", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Byte capacity;

	// Each DmExportImportConnector is written as a repeated "connectorTypes" element directly
	// inside the parent; the field stays null when none are read.
	@ElementList(entry = "connectorTypes", inline = true, name = "connectorTypes", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmExportImportConnector> connectorTypes;

	// Optional flag: null means the element was absent and is not the same as false; the other
	// flags behave alike.
	@Element(name = "delay", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean delay;

	@Element(name = "encryption", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean encryption;

	@Element(name = "fallbackConnector", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean fallbackConnector;

	@Element(name = "retries", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean retries;

	public Byte getCapacity() {
		return capacity;
	}

	// Returns the stored list, creating and keeping an empty one if it was null.
	public List<DmExportImportConnector> getConnectorTypes() {
		if (connectorTypes == null) {
			connectorTypes = new ArrayList<DmExportImportConnector>();
		}

		return connectorTypes;
	}

	public Boolean getDelay() {
		return delay;
	}

	public Boolean getEncryption() {
		return encryption;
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

	public void setConnectorTypes(List<DmExportImportConnector> connectorTypes) {
		this.connectorTypes = connectorTypes;
	}

	public void setDelay(Boolean delay) {
		this.delay = delay;
	}

	public void setEncryption(Boolean encryption) {
		this.encryption = encryption;
	}

	public void setFallbackConnector(Boolean fallbackConnector) {
		this.fallbackConnector = fallbackConnector;
	}

	public void setRetries(Boolean retries) {
		this.retries = retries;
	}

}
