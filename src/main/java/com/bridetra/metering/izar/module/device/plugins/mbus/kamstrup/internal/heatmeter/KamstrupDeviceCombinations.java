/*
 * Chooses the DIB/VIB combinations to request from a device by turning its type number into a
 * communication module number, picking that module, and letting the configuration number select
 * one of the module's configurations. Type-number parsing and the configuration lookup come from
 * the parent class. Only the module choice differs here, with a special case for module 46.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.CommunicationModuleException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.CommunicationModule;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the combinations to request for Kamstrup devices, based on their type and configuration numbers.
 */
public class KamstrupDeviceCombinations extends KamstrupReadingInterpreter {

	/**This filter reflects potential keys of devices that might pass through here.
	 */
	public static final IMBusDevicePluginSPI.DeviceFilterMBus deviceFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(KamstrupDevice.MANUFACTURER_CODE),
			new HexString(new byte[] { 0x1D }), new HexString(new byte[] { 0x16 }));

	private static final Logger logger2 = LoggerFactory.getLogger(KamstrupDeviceCombinations.class);
	
	@Override
	public final List<KamstrupDibVibCombination> getCombinations(final String typeNo, final String configNo)
			throws CommunicationModuleException {
		// Reads the characters at index 3 and 4, so "0004602E" gives 46. A null, too short or
		// non-numeric type number ends in a CommunicationModuleException.
		final Integer communicationModuleNo = KamstrupReadingInterpreter.parseTypeNumber(typeNo);
		
		CommunicationModule communicationModule;
		// module 46 with "2E" at positions 6-8 has its own definition
		if(communicationModuleNo == 46 && "2E".equalsIgnoreCase(KamstrupReadingInterpreter.substringOf(typeNo,6,8))) {
			// For "0004602E" the characters at index 6 and 7 are "2E", so this branch is taken.
			// Any other module 46 goes to the numeric lookup.
			communicationModule = CommunicationModule.getModule2E();
		}else {
			communicationModule = CommunicationModule.fromNumber(communicationModuleNo);
		}
		// Reached when the number has no module. The error is logged and raised instead of
		// returning an empty list.
		if (communicationModule == null) {
			final String message =
					"There is no communication module defined for the passed communication module number: " + communicationModuleNo;
			logger2.error(message);
			throw new CommunicationModuleException(message);
		}
		return KamstrupReadingInterpreter.getCombinationsForModule(communicationModule, configNo);
	}

}
