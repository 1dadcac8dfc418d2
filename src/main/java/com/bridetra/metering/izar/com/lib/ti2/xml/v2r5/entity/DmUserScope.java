/*
 * Holds a user scope as one XML element with an optional uuid child followed by a required name
 * child, in that order when written. DmUserDesc embeds it as its required scope element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUserScope")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"uuid", "name" }, attributes = { })
public class DmUserScope
{
	// Stays null after reading when the uuid child is absent, while a missing name child makes
	// reading fail.
	@Element(name = "uuid", required = false) @Namespace(reference = "http://www.bridetra-metering.com/") private String uuid;
	@Element(name = "name", required = true) @Namespace(reference = "http://www.bridetra-metering.com/") private String name;

	/**
	 * @return the name
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * @return the uuid
	 */
	public String getUuid()
	{
		return this.uuid;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @param uuid the uuid to set
	 */
	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}
}
