/*
 * Maps the dmSecondary root element: a required version attribute plus two optional children,
 * uplink and downlink. Either or both children may be null and are then omitted. @Order writes
 * uplink before downlink, even though downlink is declared first.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "dmSecondary")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"version"}, elements = {"uplink", "downlink"})
public class DmSecondary {

	@Element(name = "downlink", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDownlink downlink;

	@Element(name = "uplink", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmUplink uplink;

	// Held as a plain string; nothing in this class checks its content.
	@Attribute(name = "version", required = true)
	private String version;

	public DmDownlink getDownlink() {
		return downlink;
	}

	public DmUplink getUplink() {
		return uplink;
	}

	public String getVersion() {
		return version;
	}

	public void setDownlink(DmDownlink downlink) {
		this.downlink = downlink;
	}

	public void setUplink(DmUplink uplink) {
		this.uplink = uplink;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
