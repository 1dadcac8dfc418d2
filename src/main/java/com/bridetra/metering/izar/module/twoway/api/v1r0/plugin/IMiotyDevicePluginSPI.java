/*
 * Contract for Mioty device plugins, using the generic security and protocol types. initialize
 * returns filters, each a manufacturer name plus a HexString type. The filters compare by value,
 * so duplicates collapse in sets and maps.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.List;
import java.util.Objects;

public interface IMiotyDevicePluginSPI extends IDevicePluginSPI<ITwoWaySecurityContext, ITwoWayProtocolSpecifica>
{
	List<DeviceFilterMioty> initialize();

	public static class DeviceFilterMioty
	{
		private final String manufacturer;
		private final HexString type;

		public DeviceFilterMioty(String pManufacturer, HexString pType)
		{
			this.manufacturer = pManufacturer;
			this.type = pType;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			// The exact class is compared, so subclasses never compare equal to this filter.
			if (o == null || getClass() != o.getClass())
				return false;
			DeviceFilterMioty that = (DeviceFilterMioty) o;
			// The manufacturer is compared as plain, case-sensitive text, so "ABC" and "abc" are
			// different filters.
			return Objects.equals(manufacturer, that.manufacturer) && Objects.equals(type, that.type);
		}

		public String getManufacturer()
		{
			return manufacturer;
		}

		public HexString getType()
		{
			return type;
		}

		@Override
		public int hashCode()
		{
			// Uses the same fields as equals, so equal filters hash alike.
			return Objects.hash(manufacturer, type);
		}

	}
}
