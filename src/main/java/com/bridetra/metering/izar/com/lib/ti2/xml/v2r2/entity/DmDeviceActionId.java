/*
 * Names each device-management action; the first fourteen constants match, in name and order, the
 * elements of DmDeviceAction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceActionId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmDeviceActionId {
	getFeatureSet,
	setCfg,
	getCfg,
	getReceptionList,
	getDeviceList,
	setSystemTime,
	getSystemTime,
	getUpTime,
	getLog,
	streamLog,
	reboot,
	shutdown,
	upgradeFirmware,
	execTestUpload,
	/**
	 * These last four have no matching field in DmDeviceAction.
	 */
	setPassword,
	clearDeviceList,
	clearReceptionList,
	clearTamperDetectionEvents;
	
	DmDeviceActionId(){
	}
}
