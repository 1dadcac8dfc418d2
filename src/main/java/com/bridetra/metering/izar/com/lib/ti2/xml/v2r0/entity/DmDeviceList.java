/*
 * Wraps exactly one DmDevice in a DmDeviceList element, together with a required list type and
 * optional count, index and from/to range attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDeviceList")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"device"},
	   attributes={"count", "dLIndex", "to", "dLType", "from"})
@SuppressWarnings("all")
public class DmDeviceList
{
	@Attribute(name="count", required=false)
	private Integer count;
	
	@Attribute(name="dLIndex", required=false)
	private Integer dLIndex;
	
	// Required enum attribute, read and written by constant name. The text must match a
	// DmDeviceListType name exactly, for example ALARM.
	@Attribute(name="dLType", required=true)
	private DmDeviceListType dLType;
	
	// A single required element rather than a list; reading fails if no device child is present.
	@Element(name="device", required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private DmDevice device;
	
	// Range bounds are kept as raw strings; no check of the order between from and to happens
	// here.
	@Attribute(name="from", required=false)
	private String from;
	
	@Attribute(name="to", required=false)
	private String to;

	public Integer getCount()
	{
		return count;
	}

	public Integer getDLIndex()
	{
		return dLIndex;
	}

	public DmDeviceListType getDLType()
	{
		return dLType;
	}

	public DmDevice getDevice()
	{
		return device;
	}

	public String getFrom()
	{
		return from;
	}

	public String getTo()
	{
		return to;
	}

	public void setCount(Integer count)
	{
		this.count = count;
	}

	public void setDLIndex(Integer dLIndex)
	{
		this.dLIndex = dLIndex;
	}

	public void setDLType(DmDeviceListType dLType)
	{
		this.dLType = dLType;
	}

	public void setDevice(DmDevice device)
	{
		this.device = device;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public void setTo(String to)
	{
		this.to = to;
	}
}
