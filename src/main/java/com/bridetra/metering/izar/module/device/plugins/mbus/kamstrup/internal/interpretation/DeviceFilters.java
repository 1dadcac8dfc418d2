/*
 * Publishes two device filters on the shared prefix with the same second value, differing only in
 * their last byte; as a subclass it also inherits the full reading interpretation.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

public class DeviceFilters extends ExtendedDeviceFilters {

	public static final IMBusDevicePluginSPI.DeviceFilterMBus primaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(filterPrefix),
			new HexString(new byte[] { 31 }), new HexString(new byte[] { 22 }));
	public static final IMBusDevicePluginSPI.DeviceFilterMBus secondaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(filterPrefix),
			new HexString(new byte[] { 31 }), new HexString(new byte[] { 6 }));

}
