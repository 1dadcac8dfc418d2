/*
 * Turns a RawMessage into a ReadingDataImpl for OMS LPWAN frames, gated by license features read
 * once when the singleton is built. interpretRawMessage handles a null message, always requests
 * CRC checking and delegates to interpretMessage. interpretMessage sets up a default frame
 * description, runs OmsLpwanFrameParser and flags format errors. If the frame type stays unknown,
 * the reading ends at a lower parsing level.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret.oms;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescOmsLpwan;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Readout request interpreter
 * Interprets and postProcesses a rawMessage
 */
public final class RawMessageInterpreter {

    private final static Logger LOGGER = LoggerFactory.getLogger(RawMessageInterpreter.class.getName());

    public final static RawMessageInterpreter INSTANCE = new RawMessageInterpreter();

    private final boolean headInterpretEnabled;
    private final boolean omsInterpretEnabled;

    /**
     * The license is validated and both features are cached once here, so this instance does not
     * see later license changes.
     */
    private RawMessageInterpreter() {
        LicenseService licenseService = LicenseService.getInstance();
        licenseService.validate();

        headInterpretEnabled = licenseService.hasFeature(Feature.INTERPRET_HEAD);
        omsInterpretEnabled = licenseService.hasFeature(Feature.INTERPRET_OMS);
    }

    /**
     * Returns null when neither feature is licensed. Otherwise it always returns a reading; a
     * frame that is too short or fails to parse sets the frame format error flag instead of
     * throwing.
     */
    public ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> interpretMessage(final RawMessage rawMessage, final boolean withCrc, final IReadoutDecryptSPI decryptionProvider, final IInterpretCallable... postProcessors) {
        if (!headInterpretEnabled && !omsInterpretEnabled) {
            return null;
        }

        byte[] rawFrame = rawMessage.getRawFrame();
        final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> reading = new ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue>();
        reading.setRawMessage(rawMessage);

        FrameDescOmsLpwan defaultFrameDesc = new FrameDescOmsLpwan();
        // The frame type stays UNKNOWN unless parsing replaces it, which interpretRawMessage
        // checks afterwards.
        defaultFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
        // The metadata value must be a constant name of EnumProtocolLayer; Enum.valueOf throws
        // IllegalArgumentException for any other non-empty string.
        String parseFrame = rawMessage.getMetaData("EnumProtocolLayer");
        if (StringUtils.isNotEmpty(parseFrame)) {
            defaultFrameDesc.setProtocolLayer(EnumProtocolLayer.valueOf(parseFrame));
        }

        reading.setFrameDescription(defaultFrameDesc);

        boolean installFrame = true;
        // Frames of ten bytes or fewer are flagged without parsing; the parser itself needs at
        // least 15 bytes.
        if (rawFrame == null || rawFrame.length <= 10) {
            reading.setFrameFormatError(true);
        } else {
            try {
                OmsLpwanFrameParser.parse(rawFrame, reading, withCrc, decryptionProvider, postProcessors);
            } catch (MBusParseException ex) {
                // The exception is logged only at debug level, so the caller sees only the error
                // flag.
                LOGGER.debug(ex.getMessage(), ex);
                reading.setFrameFormatError(true);
            }
        }
        // installFrame never changes, so the flag is true exactly when the C-field is 70.
        defaultFrameDesc.setInstallFrame(defaultFrameDesc.getCField() == 70 ? installFrame : false);

        return reading;
    }

    /**
     * Unlike interpretMessage, this returns an error reading for a null message, with frame type
     * and protocol layer set to UNKNOWN. CRC checking is always requested.
     */
    public ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue>
    interpretRawMessage(final RawMessage rawMessage, final IReadoutDecryptSPI decryptionProvider, final IInterpretCallable... cbs) {
        if (rawMessage == null) {
            final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> reading = new ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue>();
            reading.setFrameFormatError(true);
            AbstractFrameDescOmsLpwan defaultFrameDesc = new FrameDescOmsLpwan();
            defaultFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
            defaultFrameDesc.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
            reading.setFrameDescription(defaultFrameDesc);
            return reading;
        }

        ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> reading = interpretMessage(rawMessage, true, decryptionProvider, cbs);

        // reading is null when both features are unlicensed. A frame type that is still UNKNOWN
        // gets parsing level HEAD_NOKEY.
        if (reading != null && reading.getFrameDescription().getFrameType() == EnumTelegramType.UNKNOWN) {
            reading.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
        }

        return reading;
    }

}
