/*
 * Mapped XML element for a reboot request that carries only an optional message. When the message
 * is null it serializes as an empty element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionReboot")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "message" })
public class DmActionReboot {

	// Optional free text, not interpreted by this class.
	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String message;

	public String getMessage() {
		return this.message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}
}
