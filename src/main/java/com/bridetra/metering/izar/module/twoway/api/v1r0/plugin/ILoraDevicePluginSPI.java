package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin;

import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol.TwoWayProtocolSpecificaLora;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security.TwoWaySecurityContextLora;

import java.util.List;
import java.util.Objects;

/**
 * Two-way plugin contract for LoRa devices, which are selected by their device id.
 */
public interface ILoraDevicePluginSPI extends IDevicePluginSPI<TwoWaySecurityContextLora, TwoWayProtocolSpecificaLora>
{
	List<DeviceFilterLora> initialize();

	/**
	 * Filter on the device id; two filters are equal when their ids are.
	 */
	public static class DeviceFilterLora
	{
		private final String deviceId;

		public DeviceFilterLora(String pDeviceId)
		{
			this.deviceId = pDeviceId;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			return Objects.equals(deviceId, ((DeviceFilterLora) o).deviceId);
		}

		public String getDeviceId()
		{
			return deviceId;
		}

		@Override
		public int hashCode()
		{
			return Objects.hashCode(deviceId);
		}
	}
}
