/*
 * Gives the wireless M-Bus interpreter interface by passing every call to the shared
 * FrameInterpreter.INSTANCE. Construction fails unless the license service validates. Full
 * interpretation hands the message to the singleton with a decryptor: the per-instance default, a
 * caller-supplied context, or one built from a key list. Head interpretation decodes without
 * decryption and marks the result HEAD_ONLY. The static setters and setWinCeCiFieldMode change
 * state on shared objects, so they affect every instance in the process.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMBusRadio;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.FrameInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.system.data.device.entity.DeviceDefinitions;

import java.util.List;

public final class MbusRadioInterpreter implements IInterpretMBusRadio {

	/**
	 * Decryptor used when the caller passes no decryption context or keys
	 */
	private final ReadoutDecryptImplV1R0 decryptor = new ReadoutDecryptImplV1R0();

	/**
	 * This is static and reaches FrameInterpreter.fallbackInterpreter through the class, so the
	 * mappings apply to every interpreter in the process, not just one instance.
	 */
	public static void applyStatusMappings(StatusMappings mappings) {
		// The same global reach applies to applyDeviceDefinitions below.
		FrameInterpreter.fallbackInterpreter.setStatusMappings(mappings);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue>
			interpretFull(final RawMessage message, final IInterpretCallable... callbacks) {
		// Uses this instance's default decryptor, which was built with no keys.
		return FrameInterpreter.INSTANCE.interpret(message, decryptor, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretHead(final byte[] transmission) {
		// Wraps the bytes with 0L as the second RawMessage argument. The wrapped message always
		// exists, so the null branch in the overload below only runs when that overload is called
		// directly with null.
		return interpretHead(new RawMessage(transmission, 0L));
	}

	public static void applyDeviceDefinitions(DeviceDefinitions deviceDefinitions) {
		// Static, like applyStatusMappings: the definitions replace those of the shared fallback
		// interpreter for all callers.
		FrameInterpreter.fallbackInterpreter.setDeviceDefinitions(deviceDefinitions);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(final RawMessage message,
			final IReadoutDecryptSPI decryptionContext, final IInterpretCallable... callbacks) {
		return FrameInterpreter.INSTANCE.interpret(message, decryptionContext, callbacks);
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretHead(final RawMessage message) {
		final FrameInterpreter interpreter = FrameInterpreter.INSTANCE;
		ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> readingData;
		// A null message gets a placeholder result with a format error and UNKNOWN frame type and
		// protocol layer, and the decoder is never called.
		if (message == null) {
			readingData = new ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue>();
			readingData.setFrameFormatError(true);
			final AbstractFrameDescMBusRadio frameDesc = new FrameDescMBusRadio();
			frameDesc.setFrameType(EnumTelegramType.UNKNOWN);
			frameDesc.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
			readingData.setFrameDescription(frameDesc);
		} else {
			// Passes false, no decryption context and an empty callback array.
			readingData = interpreter.decodeFrame(message, false, null, new IInterpretCallable[0]);
		}
		// Set on both branches, so callers can always tell that only the head was parsed.
		readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
		return readingData;
	}

	public MbusRadioInterpreter() {
		// The license is checked on every construction. If it fails, an IllegalStateException is
		// thrown and no interpreter is created.
		if (!LicenseService.getInstance().validate()) {
			throw new IllegalStateException("Invalid license");
		}
	}

	@Override
	public final AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(final RawMessage message,
			final List<byte[]> staticKeySource, final IInterpretCallable... callbacks) {
		// Builds a fresh decryptor for this call, passing the same key list as both constructor
		// arguments, then goes through the decryption-context overload.
		final ReadoutDecryptImplV1R0 decryptor = new ReadoutDecryptImplV1R0(staticKeySource, staticKeySource);
		return interpretFull(message, decryptor, callbacks);
	}

	@Override
	public final void setWinCeCiFieldMode(final boolean preferEN13757part5Csig) {
		// Changes the shared FrameInterpreter singleton, so the mode switches for all instances,
		// not just this one.
		FrameInterpreter.INSTANCE.setPreferAlternate(preferEN13757part5Csig);
	}

}
