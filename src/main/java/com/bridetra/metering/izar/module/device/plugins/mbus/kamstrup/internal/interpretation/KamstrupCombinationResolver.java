/*
 * Interpreter that changes only how a type number maps to a communication module, and publishes
 * one more device filter on the shared prefix. The inherited rearrange calls resolveCombinations,
 * so readings rearranged here pass through this override, which singles out one variant before
 * falling back to the plain numeric lookup. The inherited combinationsFor still picks the
 * configuration slot.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.CommunicationModule;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KamstrupCombinationResolver extends KamstrupReadingInterpreter {
	public static final IMBusDevicePluginSPI.DeviceFilterMBus typeFilter = new IMBusDevicePluginSPI.DeviceFilterMBus(new HexString(filterPrefix),
			new HexString(new byte[] { 29 }), new HexString(new byte[] { 22 }));

	private static final Logger log = LoggerFactory.getLogger(KamstrupCombinationResolver.class);

	@Override
	public final List<KamstrupDibVibCombination> resolveCombinations( final String typeNumber, final String configNumber ) throws KamstrupDeviceException {
		int typeNumberInt = parseTypeNumber( typeNumber );
		CommunicationModule communicationModule;
		// The variant needs the digits at indices 3–4 to parse to 46 and the characters at indices
		// 6–7 to read 2E in either case; 46 followed by 2e takes the variant, while 46 with
		// anything else falls to forNumber(46).
		if ( typeNumberInt == 46 && "2E"
				.equalsIgnoreCase( extractSegment( typeNumber, 6, 8 ) ) ) {
			communicationModule = CommunicationModule.forVariant2E();
		}
		else {
			communicationModule = CommunicationModule.forNumber( typeNumberInt );
		}
		if ( communicationModule == null ) {
			String msg = "There is no communication module defined for the passed communication module number: ";
			msg = msg + typeNumberInt;
			log.error( msg );
			throw new KamstrupDeviceException( msg );
		}

		return combinationsFor( communicationModule, configNumber );
	}
}
