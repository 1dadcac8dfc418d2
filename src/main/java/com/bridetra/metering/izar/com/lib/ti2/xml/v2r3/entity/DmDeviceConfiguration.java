/*
 * Binds the DmDeviceConfiguration element to a bean holding a free-text description and four
 * optional configuration sections. Children are written in the @Order sequence description, users,
 * log, data concentrator, data management, whatever the field order. An absent element leaves its
 * field null on read, and a null field is left out on write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device configuration
 * 
 */
@Root(name = "DmDeviceConfiguration")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {
		"description",
		"users",
		"log",
		"dataConcentratorConfig",
		"dataManagementConfig"
})
public class DmDeviceConfiguration {


	@Element(name = "dataConcentratorConfig", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataConcentrator dataConcentratorConfig;

	@Element(name = "dataManagementConfig", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigDataManagement dataManagementConfig;

	// The description is carried as raw text, with no length or format check in this class.
	@Element(name = "description", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String description;

	@Element(name = "log", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigLog log;

	@Element(name = "users", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmConfigUsers users;


	// Simple XML needs this to create the object before it sets the fields by reflection.
	public DmDeviceConfiguration() {
		super();
	}

	// Each getter returns null when its section was missing. A document with only a log section
	// reads back with getLog set and the other three sections and the description null.
	public DmConfigDataConcentrator getDataConcentratorConfig() {
		return dataConcentratorConfig;
	}

	public DmConfigDataManagement getDataManagementConfig() {
		return dataManagementConfig;
	}

	public String getDescription() {
		return description;
	}

	public DmConfigLog getLog() {
		return log;
	}

	public DmConfigUsers getUsers() {
		return users;
	}

	public void setDataConcentratorConfig(DmConfigDataConcentrator dataConcentratorConfig) {
		this.dataConcentratorConfig = dataConcentratorConfig;
	}

	public void setDataManagementConfig(DmConfigDataManagement dataManagementConfig) {
		this.dataManagementConfig = dataManagementConfig;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLog(DmConfigLog log) {
		this.log = log;
	}

	public void setUsers(DmConfigUsers users) {
		this.users = users;
	}


}
