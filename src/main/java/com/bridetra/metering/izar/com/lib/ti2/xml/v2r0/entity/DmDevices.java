/*
 * Lists devices and data concentrators, each identified by a required id attribute and each owning
 * an optional repeated list of DmKey entries. Both top-level lists are inline, so device and
 * dataConcentrator elements appear directly under DmDevices, with devices written first. Every
 * list getter, at both levels, creates and stores an empty list when none exists. Callers can
 * therefore build the structure by adding to the returned lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmDevices")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"device", "dataConcentrator"},
       attributes={})
@SuppressWarnings("all")
public class DmDevices
{
	// Declared first but written after all device entries, as set by the Order annotation.
	@ElementList(name="dataConcentrator", entry="dataConcentrator", inline=true, required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<DataConcentrator> dataConcentrator;
	
	@ElementList(name="device", entry="device", inline=true, required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private List<Device> device;

	public List<DataConcentrator> getDataConcentrator()
	{
		if (dataConcentrator == null)
		{
			dataConcentrator = new ArrayList<>();
		}
		return dataConcentrator;
	}

	public List<Device> getDevice()
	{
		if (device == null)
		{
			device = new ArrayList<>();
		}
		return device;
	}

	public void setDataConcentrator(List<DataConcentrator> dataConcentrator)
	{
		this.dataConcentrator = dataConcentrator;
	}

	public void setDevice(List<Device> device)
	{
		this.device = device;
	}

	// Same shape as Device without pairedNumber: an id plus keys, written as repeated keys
	// elements with no wrapper.
	@Root(name="dataConcentrator")
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"keys"},
	       attributes={"dataConcentratorId"})
	@SuppressWarnings("all")
	public static class DataConcentrator
	{
		@Attribute(name="dataConcentratorId", required=true)
		private String dataConcentratorId;
		
		@ElementList(name="keys", entry="keys", inline=true, required=false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private List<DmKey> keys;

		public String getDataConcentratorId()
		{
			return dataConcentratorId;
		}

		// Returns the stored list, creating it on the first call when null, so edits to the result
		// change this object directly.
		public List<DmKey> getKeys()
		{
			if (keys == null)
			{
				keys = new ArrayList<>();
			}
			return keys;
		}

		public void setDataConcentratorId(String dataConcentratorId)
		{
			this.dataConcentratorId = dataConcentratorId;
		}

		public void setKeys(List<DmKey> keys)
		{
			this.keys = keys;
		}
	}

	@Root(name="device")
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Order(elements={"keys"},
	       attributes={"pairedNumber", "deviceId"})
	@SuppressWarnings("all")
	public static class Device
	{
		@Attribute(name="deviceId", required=true)
		private String deviceId;
		
		@ElementList(name="keys", entry="keys", inline=true, required=false)
		@Namespace(reference="http://www.bridetra-metering.com/")
		private List<DmKey> keys;
		
		// Optional and null when absent; the attribute order writes it before deviceId.
		@Attribute(name="pairedNumber", required=false)
		private String pairedNumber;

		public String getDeviceId()
		{
			return deviceId;
		}

		public List<DmKey> getKeys()
		{
			if (keys == null)
			{
				keys = new ArrayList<>();
			}
			return keys;
		}

		public String getPairedNumber()
		{
			return pairedNumber;
		}

		public void setDeviceId(String deviceId)
		{
			this.deviceId = deviceId;
		}

		// Stores the reference as given; a null argument is replaced by a new empty list on the
		// next getKeys call.
		public void setKeys(List<DmKey> keys)
		{
			this.keys = keys;
		}

		public void setPairedNumber(String pairedNumber)
		{
			this.pairedNumber = pairedNumber;
		}
	}
}
