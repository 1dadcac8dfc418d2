/*
 * Gives the wired M-Bus interpreter interface by delegating to the shared
 * MbusWiredReadoutParser.INSTANCE. Construction requires a valid license. Full interpretation
 * differs only in which decryptor reaches the parser: the per-instance default, a caller-supplied
 * context, or one built from a static key list. Head interpretation runs the parser without
 * decryption inside a try block. Any exception there is turned into an error result instead of
 * being thrown to the caller.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMBusWired;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.module.readout.impl.wired.MbusWiredReadoutParser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MbusWiredInterpreter implements IInterpretMBusWired {

	private static final Logger logger = LoggerFactory.getLogger(MbusWiredInterpreter.class);

	/**
	 * Decryptor used when the caller passes no decryption context or keys
	 */
	private final ReadoutDecryptImplV1R0 decryptor = new ReadoutDecryptImplV1R0();

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(final RawMessage message,
			final IReadoutDecryptSPI decryptionContext, final IInterpretCallable... callbacks) {
		// The caller's context goes to the parser unchanged.
		return MbusWiredReadoutParser.INSTANCE.interpret(message, decryptionContext, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretHead(final RawMessage message) {
		try {
			final MbusWiredReadoutParser parser = MbusWiredReadoutParser.INSTANCE;
			ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> readingData;
			// A null message produces a format-error result with frame type UNKNOWN. Unlike the
			// other interpreters, no protocol layer is set here.
			if (message == null) {
				readingData = new ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue>();
				readingData.setFrameFormatError(true);
				final AbstractFrameDescMBusWired frameDesc = new FrameDescMBusWired();
				frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
				readingData.setFrameDescription(frameDesc);
			} else {
				// Passes false, no decryption context and no callbacks.
				readingData = parser.interpretWithFlag(message, false, null, new IInterpretCallable[0]);
			}
			// Only reached on success. A result built in the catch block keeps its default parsing
			// level.
			readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
			return readingData;
		} catch (final Exception ex) {
			logger.debug(ex.getMessage(), ex);
			final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> readingData = new ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue>();

			// Attaches the original message, which may be null, so the caller can still see what
			// failed to parse.
			readingData.setRawMessage(message);
			final FrameDescMBusWired frameDesc = new FrameDescMBusWired();
			frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
			readingData.setFrameDescription(frameDesc);
			readingData.setFrameFormatError(true);

			return readingData;
		}
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(final RawMessage message,
			final IInterpretCallable... callbacks) {
		// Uses this instance's default decryptor, which was built with no keys.
		return MbusWiredReadoutParser.INSTANCE.interpret(message, decryptor, callbacks);
	}

	public MbusWiredInterpreter() {
		// Every construction checks the license and throws IllegalStateException when validation
		// fails.
		if (!LicenseService.getInstance().validate()) {
			throw new IllegalStateException("Invalid license");
		}
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretFull(final RawMessage message,
			final List<byte[]> staticKeySource, final IInterpretCallable... callbacks) {
		// The key list goes only in the first constructor argument, with null in the second. The
		// radio and LPWAN interpreters pass the list in both positions. This call goes straight to
		// the parser rather than through the context overload.
		final ReadoutDecryptImplV1R0 decryptApi = new ReadoutDecryptImplV1R0(staticKeySource, null);
		return MbusWiredReadoutParser.INSTANCE.interpret(message, decryptApi, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusWired, ISemanticValue> interpretHead(final byte[] transmission) {
		// Wraps the bytes with 0L as the second argument. The wrapped message always exists, so
		// the null branch above is reached only through a direct call with null.
		return interpretHead(new RawMessage(transmission, 0L));
	}

}
