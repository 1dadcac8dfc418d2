/*
 * Wraps the result of a device-list request as one optional receptionList element holding a
 * DmDeviceList. When that element is missing the field stays null, so callers must check
 * getReceptionList for null before use.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DmResultGetDeviceList
 */
@Order(
		elements = {"receptionList"})
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmResultGetDeviceList")
public class DmResultGetDeviceList
{

	// The XML child name is receptionList, which both reader and writer must use.
	@Element(name = "receptionList", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceList receptionList;

	/**
	 * Get receptionListReturn
	 * 
	 * @return DmDeviceList
	 */
	public DmDeviceList getReceptionList()
	{
		return receptionList;
	}

	/**
	 * Set receptionListValue
	 * 
	 * @param receptionListValue
	 */
	public void setReceptionList(DmDeviceList receptionListValue)
	{
		receptionList = receptionListValue;
	}
}
