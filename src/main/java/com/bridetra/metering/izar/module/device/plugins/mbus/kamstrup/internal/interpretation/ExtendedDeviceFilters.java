/*
 * Publishes two more device filters on the shared prefix, built like its subclass's filters but
 * with another second value; it adds no behaviour of its own.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

public class ExtendedDeviceFilters extends KamstrupReadingInterpreter {

	public static final IMBusDevicePluginSPI.DeviceFilterMBus extendedPrimaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(filterPrefix),
			new HexString(new byte[] { 27 }), new HexString(new byte[] { 22 }));
	public static final IMBusDevicePluginSPI.DeviceFilterMBus extendedSecondaryFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(filterPrefix),
			new HexString(new byte[] { 27 }), new HexString(new byte[] { 6 }));

}
