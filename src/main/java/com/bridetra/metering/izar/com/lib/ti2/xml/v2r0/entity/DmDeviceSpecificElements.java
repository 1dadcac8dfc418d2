/*
 * Carries device-specific key/value settings as a list of deviceElement children. Each child has a
 * required key attribute, an optional noTiming flag, and its value as element text. Optional from
 * and to attributes apply to the whole set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name="DmDeviceSpecificElements")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"deviceElement"},
       attributes={"to", "from"})
@SuppressWarnings("all")
public class DmDeviceSpecificElements
{
	// Marked required, unlike the from and to attributes; the getter still creates an empty list
	// when none was read or set.
	@ElementList(name="deviceElement", entry="deviceElement", inline=true, required=true)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DeviceElement> deviceElement;
	
	@Attribute(name="from", required=false)
	private String from;
	
	@Attribute(name="to", required=false)
	private String to;

	public List<DeviceElement> getDeviceElement()
	{
		if (deviceElement == null)
		{
			deviceElement = new ArrayList<>();
		}
		return deviceElement;
	}

	public String getFrom()
	{
		return from;
	}

	public String getTo()
	{
		return to;
	}

	public void setDeviceElement(List<DeviceElement> deviceElement)
	{
		this.deviceElement = deviceElement;
	}

	public void setFrom(String from)
	{
		this.from = from;
	}

	public void setTo(String to)
	{
		this.to = to;
	}

	// Entry type holding only attributes and text content, which is why its Order lists no child
	// elements.
	@Root(name="deviceElement")
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={},
	       attributes={"key", "noTiming"})
	@SuppressWarnings("all")
	public static class DeviceElement
	{
		@Attribute(name="key", required=true)
		private String key;
		
		@Attribute(name="noTiming", required=false)
		private Boolean noTiming;
		
		// Text content of the deviceElement element; because it is required, reading fails when it
		// is absent.
		@Text(required=true)
		private String value;

		public String getKey()
		{
			return key;
		}

		public Boolean getNoTiming()
		{
			return noTiming;
		}

		public String getValue()
		{
			return value;
		}

		public void setKey(String key)
		{
			this.key = key;
		}

		public void setNoTiming(Boolean noTiming)
		{
			this.noTiming = noTiming;
		}

		public void setValue(String value)
		{
			this.value = value;
		}
	}
}
