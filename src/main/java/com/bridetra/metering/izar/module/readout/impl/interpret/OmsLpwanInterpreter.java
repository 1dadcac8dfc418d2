/*
 * Gives the OMS LPWAN interpreter interface by delegating to the shared
 * LpwanHeadInterpreter.INSTANCE. Construction requires a valid license. Full interpretation passes
 * the message on with a decryptor: the per-instance default, a caller-supplied context, or one
 * built from a key list. Head interpretation calls the internal entry point without decryption or
 * callbacks and marks the result HEAD_ONLY. Exceptions from the interpreter are not caught here
 * and reach the caller.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescOmsLpwan;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretOmsLpwan;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.module.readout.impl.interpret.lpwan.LpwanHeadInterpreter;

import java.util.List;

public final class OmsLpwanInterpreter implements IInterpretOmsLpwan {

	/**
	 * Decryptor used when the caller passes no decryption context or keys
	 */
	private final ReadoutDecryptImplV1R0 decryptor = new ReadoutDecryptImplV1R0();

	@Override
	public final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(final RawMessage message,
			final IInterpretCallable... callbacks) {
		// Uses this instance's default decryptor, which was built with no keys.
		return LpwanHeadInterpreter.INSTANCE.interpretMessage(message, decryptor, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretHead(final byte[] transmission) {
		// Wraps the bytes with 0L as the second RawMessage argument. The wrapped message always
		// exists, so a null array never takes the null branch below.
		return interpretHead(new RawMessage(transmission, 0L));
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(final RawMessage message,
			final IReadoutDecryptSPI decryptionContext, final IInterpretCallable... callbacks) {
		return LpwanHeadInterpreter.INSTANCE.interpretMessage(message, decryptionContext, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretHead(final RawMessage message) {
		final LpwanHeadInterpreter interpreter = LpwanHeadInterpreter.INSTANCE;
		ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> readingData;
		// A null message returns a format-error placeholder with UNKNOWN frame type and protocol
		// layer, and the interpreter is never invoked.
		if (message == null) {
			readingData = new ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue>();
			readingData.setFrameFormatError(true);
			final AbstractFrameDescOmsLpwan frameDesc = new FrameDescOmsLpwan();
			frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
			frameDesc.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
			readingData.setFrameDescription(frameDesc);
		} else {
			// Passes false, no decryption context and an empty callback array to the internal
			// method rather than to interpretMessage.
			readingData = interpreter.interpretMessageInternal(message, false, null, new IInterpretCallable[0]);
		}
		// Set on both branches, so every head result reports HEAD_ONLY.
		readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
		return readingData;
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescOmsLpwan, ISemanticValue> interpretFull(final RawMessage message,
			final List<byte[]> staticKeySource, final IInterpretCallable... callbacks) {
		// Builds a decryptor for this call only, using the same key list for both constructor
		// arguments, and routes through the decryption-context overload.
		final ReadoutDecryptImplV1R0 decryptor = new ReadoutDecryptImplV1R0(staticKeySource, staticKeySource);
		return interpretFull(message, decryptor, callbacks);
	}

	public OmsLpwanInterpreter() {
		// The license is validated on each construction, and failure throws IllegalStateException
		// before an instance exists.
		if (!LicenseService.getInstance().validate()) {
			throw new IllegalStateException("Invalid license");
		}
	}

}
