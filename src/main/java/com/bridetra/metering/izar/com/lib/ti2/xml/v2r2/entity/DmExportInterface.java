package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Export network interface
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmExportInterface")
@Order(attributes = {}, elements = { "type", "priority" })
public class DmExportInterface {

	// Both type and priority are required and are written in that order.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "type", required = true)
	private DmNetworkInterfaceType type;

	// Required Byte, so priority must lie between -128 and 127 in XML; no ordering among
	// priorities is enforced here.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "priority", required = true)
	private Byte priority;

	/**
	 * Mandatory: Type of network interface
	 */
	public DmNetworkInterfaceType getType() {
		return type;
	}

	/**
	 * Mandatory: Interface priority
	 */
	public Byte getPriority() {
		return priority;
	}
	
	/**
	 * @param type the type to set
	 */
	public void setType(DmNetworkInterfaceType type) {
		this.type = type;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(Byte priority) {
		this.priority = priority;
	}
		
}
