/*
 * Maps the server connection settings element, DmConfigIzarNetConnection, which holds two optional
 * MQTT connection descriptions and an inline list of FTP connections. @Order writes
 * productionConnection first, then managementConnection, then every ftpConnections entry. Absent
 * parts stay null, and only the list getter replaces null with an empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * IZAR Net server connection configuration
 */
@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "productionConnection", "managementConnection", "ftpConnections" })
@Root (name = "DmConfigIzarNetConnection")
public class DmConfigIzarNetConnection {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@ElementList (entry = "ftpConnections", inline = true, name = "ftpConnections", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private List<DmFtpConnection> ftpConnections;

	// managementConnection and productionConnection share the DmMqttConnection type, so only the
	// element name tells them apart in the XML; swapping the names swaps their roles.
	@Element (name = "managementConnection", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmMqttConnection managementConnection;

	@Element (name = "productionConnection", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private DmMqttConnection productionConnection;

	// Getters -----------------------------------------------------------------------

	public List<DmFtpConnection> getFtpConnections() {

		// The list is created lazily so callers can append FTP entries directly. A list given to
		// setFtpConnections is stored as is, not copied.
		if (this.ftpConnections == null) {
			this.ftpConnections = new ArrayList<>();
		}

		return this.ftpConnections;

	}

	public DmMqttConnection getManagementConnection() {

		return this.managementConnection;

	}

	// Either connection getter may return null when its element was absent on read.
	public DmMqttConnection getProductionConnection() {

		return this.productionConnection;

	}

	// Setters -----------------------------------------------------------------------

	public void setFtpConnections(List<DmFtpConnection> ftpConnections) {

		this.ftpConnections = ftpConnections;

	}

	public void setManagementConnection(DmMqttConnection managementConnection) {

		this.managementConnection = managementConnection;

	}

	public void setProductionConnection(DmMqttConnection productionConnection) {

		this.productionConnection = productionConnection;

	}

}
