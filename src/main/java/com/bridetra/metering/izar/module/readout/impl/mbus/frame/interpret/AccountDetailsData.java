package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Parser of the compact telegrams with CI field 0xB1 that are not PRIOS SCR telegrams. No source
 * gives the layout of such a telegram or the manufacturers sending it, so no telegram is supported
 * here: every 0xB1 telegram takes the PRIOS SCR path of the frame interpreter.
 */
final class AccountDetailsData {

	private AccountDetailsData() {
	}

	/**
	 * @param reading the reading whose frame head is decoded
	 * @return whether the telegram is a compact 0xB1 telegram of a known layout; none is known
	 */
	static boolean isSupported(ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading) {
		return false;
	}

	/**
	 * Parses a 0xB1 telegram: as no other layout is known, as a PRIOS SCR telegram.
	 */
	static void parse(byte[] telegram, ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading, boolean withInterpretation,
			IReadoutDecryptSPI decryptSpi) {
		PriosScrTelegramParser.INSTANCE.parse(telegram, reading, withInterpretation, decryptSpi);
	}
}
