package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data set access right
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmFeature")
@Order(attributes = { }, elements = { 
		"deviceAction", 
		"role", 
		"dataSet" })
public class DmFeature {

	// deviceAction and role are required, so reading fails if either element is missing. Order
	// fixes the output as deviceAction, role, dataSet.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "deviceAction", required = true)
	private DmDeviceActionId deviceAction;
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "role", required = true)
	private DmRole role;
	
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "dataSet", required = false)
	private DmDataSet dataSet;

	/**
	 * Mandatory: Device action code
	 */
	public DmDeviceActionId getDeviceAction() {
		return deviceAction;
	}
	
	/**
	 * Mandatory: User role code
	 */
	public DmRole getRole() {
		return role;
	}

	/**
	 * Optional: Data set id, if necessary
	 */
	public DmDataSet getDataSet() {
		// Returns null when no data set was given; callers must check.
		return dataSet;
	}

	/**
	 * @param deviceAction the deviceAction to set
	 */
	public void setDeviceAction(DmDeviceActionId deviceAction) {
		this.deviceAction = deviceAction;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(DmRole role) {
		this.role = role;
	}
	
	/**
	 * @param dataSet the dataSet to set
	 */
	public void setDataSet(DmDataSet dataSet) {
		this.dataSet = dataSet;
	}

}
