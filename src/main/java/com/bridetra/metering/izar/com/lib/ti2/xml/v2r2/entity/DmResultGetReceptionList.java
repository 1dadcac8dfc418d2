/*
 * Reply to a reception-list request. It reuses the device list type, so the reception list has the
 * same XML shape as a device list, only under the receptionList element name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "receptionList"}, attributes={})
@Root(name="DmResultGetReceptionList")
public class DmResultGetReceptionList {

    // Required and of type DmDeviceList: reading fails if the element is missing. Changing
    // DmDeviceList changes this reply's format too.
    @Element(name="receptionList", required=true)
	@Namespace(reference="http://www.vendor.example/")
    private DmDeviceList receptionList;

    
    // Required; @Order writes it before receptionList.
    @Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;


	public DmDeviceList getReceptionList() {
		return receptionList;
	}


	public DmResultStatus getStatus() {
		return status;
	}


	public void setReceptionList(DmDeviceList receptionList) {
		this.receptionList = receptionList;
	}


	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
    
	
}
