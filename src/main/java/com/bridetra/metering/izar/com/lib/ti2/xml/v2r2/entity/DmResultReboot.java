/*
 * Result of a reboot request, carrying only its status. It is read and written as a single root
 * element with one child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status"}, attributes={})
@Root(name="DmResultReboot")
public class DmResultReboot {
    
    // Required: reading fails without a status element, and writing fails if this field is null.
    @Element(name="status", required=true)
	@Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;

	public DmResultStatus getStatus() {
		return status;
	}

	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
}
