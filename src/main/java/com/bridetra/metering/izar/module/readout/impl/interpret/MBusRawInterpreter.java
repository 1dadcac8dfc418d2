/*
 * Turns raw M-Bus data bytes into values on a reading-data object, but only for instances built
 * while the license checks out. The constructor runs the license check, and interpretRawVdbData
 * then hands the bytes and the target object to the parser.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRaw;

/**
 * Holds no state. All work goes to the shared MbusTelegramParser.INSTANCE.
 */
public final class MBusRawInterpreter implements IInterpretMBusRaw {

	// -- public creating ----------------------------------------------------------------
	public MBusRawInterpreter() {
		
		// The exception escapes the constructor, so a failed license check means no instance
		// exists to call.
		if (!LicenseService.getInstance().validate()) throw new IllegalStateException("Invalid license");
	}
	
	// -- public accessing ---------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final <T extends AbstractFrameDesc> void interpretRawVdbData(final byte[] dataBytes, final AbstractReadingData<T, ISemanticValue> readingData) {
		
		// The method returns nothing, so any result has to be written into readingData. No null or
		// length check happens here, so such input goes to the parser as given.
		MbusTelegramParser.INSTANCE.parsePayload(dataBytes, readingData);
	}

}
