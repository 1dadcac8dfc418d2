/*
 * Contract for M-Bus device plugins, with the security and protocol types fixed to their M-Bus
 * forms. initialize returns the filters, each a manufacturer, version and medium triple, that
 * describe which devices the plugin handles. The filters compare by value, so they work as hash
 * keys or set members.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaMBus;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextMBus;

import java.util.List;
import java.util.Objects;

public interface IMBusDevicePluginSPI extends IDevicePluginSPI<TwoWaySecurityContextMBus, TwoWayProtocolSpecificaMBus>
{

	List<DeviceFilterMBus> initialize();

	public static class DeviceFilterMBus
	{
		private final HexString manufacturer;
		private final HexString version;
		private final HexString medium;

		public DeviceFilterMBus(HexString pManufId, HexString pVersion, HexString pMedium)
		{
			this.manufacturer = pManufId;
			this.version = pVersion;
			this.medium = pMedium;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			// The exact class is compared, so a subclass instance never equals a plain
			// DeviceFilterMBus, even when all three fields match.
			if (o == null || getClass() != o.getClass())
				return false;
			DeviceFilterMBus that = (DeviceFilterMBus) o;
			// Objects.equals treats two null fields as equal, so a filter with a null medium
			// matches only another filter whose medium is null.
			return Objects.equals(manufacturer, that.manufacturer) && Objects.equals(version, that.version) && Objects.equals(medium, that.medium);
		}

		public HexString getManufacturer()
		{
			return manufacturer;
		}

		public HexString getMedium()
		{
			return medium;
		}

		public HexString getVersion()
		{
			return version;
		}

		@Override
		public int hashCode()
		{
			// Hashes the same three fields that equals compares, keeping equal filters in the same
			// hash bucket.
			return Objects.hash(manufacturer, version, medium);
		}

	}
}
