package com.bridetra.metering.izar.module.readout.api.v1r0.iface.handler;

import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Parser of one kind of radio telegram, chosen by the frame interpreter from the CI field: it
 * first tells whether it supports the telegram whose head is decoded, then parses it.
 */
public interface TelegramHandler {

	/**
	 * @param reading the reading whose frame head (M and A field, CI field) is decoded
	 * @return whether this handler can parse the telegram
	 */
	boolean isSupported(ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading);

	/**
	 * Parses the telegram into the reading.
	 *
	 * @param telegram the raw telegram
	 * @param reading the reading to fill
	 * @param withInterpretation whether the values are decoded too
	 * @param decryptSpi the decryption provider, may be {@code null}
	 */
	void parse(byte[] telegram, ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading, boolean withInterpretation,
			IReadoutDecryptSPI decryptSpi);
}
