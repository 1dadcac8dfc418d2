/*
 * Reply to a device-list request, pairing the outcome status with the device list. @Order writes
 * status first, whatever order the fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "deviceList"}, attributes={})
@Root(name="DmResultGetDeviceList")
public class DmResultGetDeviceList {

    // Required: a reply without a deviceList element fails to read, even when the status reports a
    // failure. A null list also fails on writing.
    @Element(name="deviceList", required=true)
	@Namespace(reference="http://www.vendor.example/")
    private DmDeviceList deviceList;

    
    // Required on both reading and writing.
    @Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;


	public DmDeviceList getDeviceList() {
		return deviceList;
	}


	public DmResultStatus getStatus() {
		return status;
	}


	public void setDeviceList(DmDeviceList deviceList) {
		this.deviceList = deviceList;
	}


	public void setStatus(DmResultStatus status) {
		this.status = status;
	}

	
}
