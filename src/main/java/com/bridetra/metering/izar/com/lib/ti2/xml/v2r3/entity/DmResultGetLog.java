/*
 * Wraps a log query result as a single optional eventList element of type DmEventList. An absent
 * element leaves getEventList returning null rather than an empty list, unlike the lazily created
 * list getters of DmResultNsmGetKeyList and DmSecurityStatus.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultGetLog
 */
@Order(
		elements = {"eventList"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultGetLog")
public class DmResultGetLog
{

	@Element(name = "eventList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmEventList eventList;

	/**
	 * Get eventListReturn
	 * 
	 * @return DmEventList
	 */
	public DmEventList getEventList()
	{
		return eventList;
	}

	/**
	 * Set eventListValue
	 * 
	 * @param eventListValue
	 */
	public void setEventList(DmEventList eventListValue)
	{
		eventList = eventListValue;
	}
}
