/*
 * Maps the device configuration document to Java for the Simple XML framework. Each field binds
 * one optional child element in the shared namespace, and the class-level order fixes the sequence
 * in which those children are written, whatever the order in which the fields are declared below.
 * Reading fills the fields from the children that are present and leaves absent ones null, and
 * writing skips null single elements. Getters and setters only pass values through, except the
 * list getter, which creates its list on demand.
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
 * <b>Device configuration object.</b>
 */
@Root(name = "DmDeviceConfiguration")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"users", "network", "izarNetConnection", "log", "dataManagement", "cronTab", "update", "modules", "encryptionKey"})
public class DmDeviceConfiguration {

	// A document without cronTab reads as null here, and the same holds for every single-valued
	// field in this class.
	@Element(name = "cronTab", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigCronTab cronTab;

	// Inline, so each entry appears as a repeated dataManagement sibling with no wrapping element,
	// and zero entries produce no element at all.
	@ElementList(entry = "dataManagement", inline = true, required = false, name = "dataManagement")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmConfigDataMng> dataManagement;

	@Element(name = "encryptionKey", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmKey encryptionKey;

	@Element(name = "izarNetConnection", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigIzarNetConnection izarNetConnection;

	@Element(name = "log", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigLog log;

	@Element(name = "modules", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigModules modules;

	@Element(name = "network", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigNetwork network;

	@Element(name = "update", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigUpdate update;

	@Element(name = "users", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmConfigUsers users;

	public DmConfigCronTab getCronTab() {
		return this.cronTab;
	}

	// Replaces a null list with an empty ArrayList stored in the field, so callers can add entries
	// directly and later calls, serialization included, see the same list. After
	// setDataManagement(null), the next call creates a fresh empty list.
	public List<DmConfigDataMng> getDataManagement() {
		if (this.dataManagement == null) {
			this.dataManagement = new java.util.ArrayList<>();
		}
		return this.dataManagement;
	}

	public DmKey getEncryptionKey() {
		return this.encryptionKey;
	}

	public DmConfigIzarNetConnection getIzarNetConnection() {
		return this.izarNetConnection;
	}

	public DmConfigLog getLog() {
		return this.log;
	}

	public DmConfigModules getModules() {
		return this.modules;
	}

	public DmConfigNetwork getNetwork() {
		return this.network;
	}

	public DmConfigUpdate getUpdate() {
		return this.update;
	}

	public DmConfigUsers getUsers() {
		return this.users;
	}

	public void setCronTab(DmConfigCronTab newVal) {
		this.cronTab = newVal;
	}

	public void setDataManagement(List<DmConfigDataMng> newVal) {
		this.dataManagement = newVal;
	}

	public void setEncryptionKey(DmKey newVal) {
		this.encryptionKey = newVal;
	}

	public void setIzarNetConnection(DmConfigIzarNetConnection newVal) {
		this.izarNetConnection = newVal;
	}

	public void setLog(DmConfigLog newVal) {
		this.log = newVal;
	}

	public void setModules(DmConfigModules newVal) {
		this.modules = newVal;
	}

	public void setNetwork(DmConfigNetwork newVal) {
		this.network = newVal;
	}

	public void setUpdate(DmConfigUpdate newVal) {
		this.update = newVal;
	}

	public void setUsers(DmConfigUsers newVal) {
		this.users = newVal;
	}

}
