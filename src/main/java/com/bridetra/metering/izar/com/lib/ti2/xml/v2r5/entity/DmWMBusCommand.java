/*
 * Maps a single command element with a required type attribute and text content stored in value.
 * The empty element order shows it has no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "DmWMBusCommand")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { }, attributes = {"type" })
public class DmWMBusCommand
{
	@Attribute(name = "type", required = true) private DmMBusMessageType type;
	// Optional text: a command element with no text content leaves value null, so callers must
	// allow for null here.
	@Text(required = false) private String value;

	/**
	 * @return the type
	 */
	public com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType getType()
	{
		return this.type;
	}

	/**
	 * @return the value
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType type)
	{
		this.type = type;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value)
	{
		this.value = value;
	}
}
