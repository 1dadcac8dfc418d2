/*
 * Minimal mapped XML message with only a required version attribute and a required action. Reading
 * XML that lacks either one fails in the Simple persister.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmACP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "action" })
public class DmACP {

	@Attribute(name = "version", required = true)
	private String version;

	// Required, so writing with this null fails rather than producing a message without an action.
	@Element(name = "action", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAction action;

	public DmAction getAction() {
		return this.action;
	}

	public String getVersion() {
		return this.version;
	}

	public void setAction(final DmAction action) {
		this.action = action;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
