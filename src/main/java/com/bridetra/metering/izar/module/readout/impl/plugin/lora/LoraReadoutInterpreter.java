/*
 * Builds a reading record for a LORA telegram and fills its frame description step by step. Every
 * public interpret method funnels into interpretInternal and differs only in whether full content
 * is parsed and which decryption implementation is passed. The end point's EUI64 is looked up in
 * the OUI manufacturer table. Once a manufacturer is known, the work is handed to the shared
 * LoraDeviceInterpreter singleton for head or full interpretation. Creating an instance requires a
 * valid license.
 */
package com.bridetra.metering.izar.module.readout.impl.plugin.lora;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.internal.readout.bean.LoraFrameDesc;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretLora;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;
import com.bridetra.metering.izar.system.data.manufacturer.OuiManufacturerLookup;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interpret LORA telegrams, either the header only or the full content.
 * The manufacturer is resolved from the EUI64 of the message end point.
 */
public final class LoraReadoutInterpreter implements IInterpretLora {
	private static final Logger log = LoggerFactory
			.getLogger(LoraReadoutInterpreter.class);

	/**
	 * Interpret full LORA metering telegram to retrieve medium specific data by
	 * using the given keys.
	 * 
	 * @param message
	 *            metering packet to interpret
	 * @param keys
	 *            list of available keys
	 * @param dataHandlers
	 *            optional callbacks passed on to the interpreters
	 * @return interpreted LORA frame
	 */
	@Override
	public AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(
			final RawMessage message, final List<byte[]> keys,final IInterpretCallable... dataHandlers) {
		// The key list is wrapped in a decryption implementation, which reaches a device plugin or
		// the default data interpreter through interpretFullData.
		final IReadoutDecryptSPI decrypt = new ReadoutDecryptImplV1R0(keys,keys);
		return interpretInternal(message, true, decrypt,dataHandlers);
	}

	/**
	 * Interpret only LORA metering telegram header garnering
	 * manufacturer/medium specific data.
	 * 
	 * @param message
	 *            metering packet to interpret
	 * @return interpreted LORA frame
	 */
	@Override
	public AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretHead(
			final RawMessage message) {
		// Head-only parsing uses no decryption, so null is passed and the callback array is empty.
		return interpretInternal(message, false, null);
	}

	@Override
	public AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(
			final RawMessage message, final IReadoutDecryptSPI readoutDecryptImpl,final IInterpretCallable... dataHandlers) {
		return interpretInternal(message, true, readoutDecryptImpl,dataHandlers);
	}

	@Override
	public AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretHead(
			final byte[] message) {
		// The bare bytes are wrapped so the shared path can read the raw frame and the end point
		// from a RawMessage.
		final RawMessage rawMessage = new RawMessage(message, 0L);
		return interpretInternal(rawMessage, false, null);
	}

	
	@Override
	public final AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretFull(
			final RawMessage message,
			final IInterpretCallable... dataHandlers) {
		// Full parsing with no decryption implementation; the null is passed on through
		// LoraDeviceInterpreter.interpretFullData to the plugin or the default data interpreter.
		return interpretInternal(message, true, null,dataHandlers);

	}
	
	
	/**
	 * Validate licensing.
	 */
	public LoraReadoutInterpreter() {
		// Construction fails with IllegalStateException when the license service does not
		// validate, so no instance exists without a valid license.
		final boolean valid = LicenseService.getInstance().validate();
		if (!valid) {
			throw new IllegalStateException("Invalid license");
		}
	}

	private static AbstractReadingData<AbstractFrameDescLora, ISemanticValue> interpretInternal(
			final RawMessage message, final boolean fullContent,
			final IReadoutDecryptSPI decrypt,final IInterpretCallable... dataHandlers) {

		// The record starts as a LORA frame marked partially encrypted at HEAD_ONLY level, and
		// every early return below hands back this minimal record.
		final ReadingDataImpl<AbstractFrameDescLora, ISemanticValue> retval = new ReadingDataImpl<>(message);
		final LoraFrameDesc lorama = new LoraFrameDesc();
		lorama.setFrameType(EnumTelegramType.LORA);
		lorama.setEncryptionStatus(EnumEncryptionStatus.PARTIAL_ENCRYPTED);
		retval.setFrameDescription(lorama);
		retval.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);

		// The end point may be an IzarEui64 wrapping an EUI64, or an EUI64 itself. The direct
		// check runs second, so it wins for an object that is both.
		final Identifiable mid = message.getEndPoint();
		EUI64 euiif = null;
		if (mid instanceof IzarEui64) {
			final IzarEui64 izar64 = (IzarEui64) mid;
			euiif = izar64.getEui64();
		}
		if (mid instanceof EUI64) {
			euiif = (EUI64) mid;
		}
		if (null != euiif) {
			lorama.setDevEui(euiif);
		} else {
			// Without an EUI64 no manufacturer can be resolved, so only the frame type, encryption
			// status and parsing level are set.
			return retval;
		}

		final Manufacturer mf = OuiManufacturerLookup.INSTANCE.findManufacturer(euiif);
		// An unknown OUI leaves the device EUI set but no manufacturer code, and no device
		// interpreter runs.
		if (null == mf) {
			log.debug("No valid manufacturer found");
			return retval;
		}

		final String manufacCode = mf.getCode();
		// The prefix size follows the code's length; for example, a six-character code gives
		// prefix size 6.
		euiif.setManufacturerPrefixSize(manufacCode.length());

		// LoraDeviceInterpreter finds its plugin by this code, so it must be set before the
		// hand-off below.
		lorama.setManufacturerCode(manufacCode);
		lorama.setManufacturerName(mf.getName());

		if (fullContent) {
			// The level is raised before interpretation whether or not a plugin exists, and the
			// boolean that interpretFullData returns is not used here.
			retval.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
			LoraDeviceInterpreter.INSTANCE.interpretFullData(retval,
					message.getRawFrame(), decrypt,dataHandlers);
		} else {
			LoraDeviceInterpreter.INSTANCE.interpretHeadData(retval,
					message.getRawFrame(),dataHandlers);
		}

		return retval;
	}

}
