/*
 * Tags a reading as a manufacturer-specific radio frame with standard content and derives the
 * meter device number from the meter id set on the frame description. It then either runs the
 * shared M-Bus interpreter over the payload with optional decryption or decodes only status and
 * description, and records how far parsing got. All work happens in one static method that writes
 * into the reading it is given, so the reading is the only state involved.
 */
package com.bridetra.metering.izar.module.readout.impl.frame.interpret;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class ManSpecialFrameInterpreter.
 */
public final class ManSpecialFrameInterpreter {

    /**
     * Creates the instance.
     */
    public static final ManSpecialFrameInterpreter INSTANCE = new ManSpecialFrameInterpreter();

    /**
     * Instantiates a new man special frame interpreter.
     */
    private ManSpecialFrameInterpreter() {
    }

    /**
     * Interpret.
     *
     * @param data
     *            the data
     * @param reading
     *            the reading
     * @param parseDeviceData
     *            the parse device data
     * @param cryptoSPI
     *            the crypto spi
     * @param callbacks
     *            the callbacks
     */
    public static void interpret(final byte[] data,
                                 final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading,
                                 final boolean parseDeviceData, final IReadoutDecryptSPI cryptoSPI, final IInterpretCallable... callbacks) {
        AbstractFrameDescMBusRadio frameDesc = reading.getFrameDescription();
        frameDesc.setTelegramContentType(EnumFrameContentType.STANDARD);
        frameDesc.setFrameType(EnumTelegramType.MAN_SPECIAL);
        FrameCodec.applyBusAddress(frameDesc);
        String ref = frameDesc.getMeterId().getUid();
        // Takes characters 8 to 15 of the uid, so a 16-character uid yields its last eight
        // characters; a shorter uid gives a clipped or empty string and a null uid gives null.
        frameDesc.setMeterDeviceNumber(StringUtils.substring(ref, 8, 16));
        if (parseDeviceData) {
            // Starts at offset 0 of the raw data and hands the decrypt service and callbacks
            // straight to the shared interpreter.
            boolean result = MBusReadoutInterpreter.INSTANCE.interpretFrameSkipData(reading, data, 0, cryptoSPI, callbacks);
            // A true result means the payload was decoded, so the level is FULL_CIPHERED; false
            // falls back to HEAD_NOKEY.
            reading.setFrameParsingLevel(result ? EnumParsingLevel.FULL_CIPHERED : EnumParsingLevel.HEAD_NOKEY);
        } else {
            // Without device data only status and description are decoded, so the level is fixed
            // at HEAD_ONLY.
            MBusReadoutInterpreter.INSTANCE.interpretStatusAndDesc(reading, callbacks);
            reading.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
        }
    }

}
