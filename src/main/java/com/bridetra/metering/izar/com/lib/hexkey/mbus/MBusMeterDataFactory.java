/*
 * Builds an M-Bus meter data bean from a raw received frame. The static initializer fetches three
 * frame interpreters once from the default readout interpretation service. For each message, the
 * media type picks one interpreter and the bean subclass, and the interpreter's head parse
 * supplies a frame description. Its meter id, medium byte, manufacturer and frame type are copied
 * onto the bean, together with the reception time, the module id, an optional gateway id and
 * optional reception quality. A missing media type, a missing meter id or any exception during the
 * build gives null after an error log, so callers must handle null.
 */
package com.bridetra.metering.izar.com.lib.hexkey.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.IzarInterpretationService;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretOmsLpwan;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarWiredMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarWirelessMBusMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a {@link IzarMBusMeterData} entity from a given {@link RawMessage}.
 */
public final class MBusMeterDataFactory {
    private static final Logger logger = LoggerFactory.getLogger("a");

    private static final IInterpretMBusRadio radioInterpreter;
    private static final IInterpretOmsLpwan lpwanInterpreter;
    private static final IInterpretMBusWired wiredInterpreter;

    static {
        radioInterpreter = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusRadio();
        lpwanInterpreter = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretOmsLpwan();
        wiredInterpreter = IzarInterpretationService.INSTANCE.getDefaultReadoutInterpret().getInterpretMBusWired();
    }

    /**
     * Utility class - don't instantiate.
     */
    private MBusMeterDataFactory() {
        // do nothing
    }

    /**
     * Create an {@link IzarMBusMeterData} object using information from given {@link RawMessage}.
     *
     * @param message
     *            a raw message
     * @param dataSchema
     *            the data schema of the raw message
     * @param mediumType
     *            the medium type of the raw message
     * @return the {@link IzarMBusMeterData}, or null if it cannot be created
     */
    public static IzarMBusMeterData createMeterData(RawMessage message, IDataSchema<?> dataSchema, EnumMediaType mediumType) {
        // This check runs before the try block, so a message without a media type is skipped
        // before any frame parsing.
        if (mediumType == null) {
            logger.error("The media type of this message is not specified. Skipping message {}", message.getRawFrame());
            return null;
        }
        try {
            final String frame = HexString.getString(message.getRawFrame());

            // Select the interpreter and meter data type matching the media type.
            final AbstractReadingData frameInfo;
            final IzarMBusMeterData mbusMeterData;
            // Wireless_M_Bus_MAC uses the LPWAN interpreter with a wireless bean, and Wired_M_Bus
            // uses the wired interpreter with a wired bean. Every other media type falls through
            // to the radio interpreter with a wireless bean.
            switch (mediumType) {
                case Wireless_M_Bus_MAC:
                    frameInfo = lpwanInterpreter.interpretHead(message);
                    // The second argument is true only when the head parse reported no frame
                    // format error, so a malformed frame still produces a bean, just flagged.
                    mbusMeterData = new IzarWirelessMBusMeterData(frame, !frameInfo.isFrameFormatError(), dataSchema);
                    break;
                case Wired_M_Bus:
                    frameInfo = wiredInterpreter.interpretHead(message);
                    mbusMeterData = new IzarWiredMBusMeterData(frame, !frameInfo.isFrameFormatError(), dataSchema);
                    break;
                default:
                    frameInfo = radioInterpreter.interpretHead(message);
                    mbusMeterData = new IzarWirelessMBusMeterData(frame, !frameInfo.isFrameFormatError(), dataSchema);
            }

            // If the interpreter returns a description that is not an M-Bus one, the resulting
            // ClassCastException is caught below and null is returned.
            AbstractFrameDescMBus frameDescription = (AbstractFrameDescMBus) frameInfo.getFrameDescription();

            Identifiable meterId = frameDescription.getMeterId();
            if (meterId == null) {
                logger.error("Cannot read device identifier from frame: {}", frame);
                return null;
            }

            // For an IdentificationAddress, validity follows isPrefixFree; any other Identifiable
            // kind counts as valid.
            if (meterId instanceof IdentificationAddress) {
                IdentificationAddress id = (IdentificationAddress) meterId;
                mbusMeterData.setDeviceIdValid(id.isPrefixFree());
            } else {
                mbusMeterData.setDeviceIdValid(true);
            }
            mbusMeterData.setDeviceId(meterId.getUid());
            mbusMeterData.setMedium(frameDescription.getMediumByte());
            mbusMeterData.setManufacturer(frameDescription.getManufacturer());
            mbusMeterData.setTelegramType(frameDescription.getFrameType());
            mbusMeterData.setMediaType(mediumType.getFullString());
            mbusMeterData.setTimestamp(message.getReceptionInstant());

            // A meter id with no parent leaves the gateway device id unset on the bean.
            Identifiable parent = meterId.getParent();
            if (parent != null) {
                mbusMeterData.setGatewayDeviceId(parent.getUid());
            }

            // With no quality indicator, both the reception type and value stay unset rather than
            // defaulted.
            QualityIndicator qualityIndicator = message.getReceptionQualityIndicator();
            if (qualityIndicator != null) {
                mbusMeterData.setRecType(qualityIndicator.getType());
                // The indicator value is converted to double to fit the bean's field.
                mbusMeterData.setRecVal((double) qualityIndicator.getValue());
            }
            mbusMeterData.setModuleId(message.getModuleId());

            return mbusMeterData;
        } catch (Exception e) {
            // Only the exception message is logged at error level; the full stack trace appears
            // only when debug logging is enabled.
            logger.error("Error creating meter data entity from given raw message. Skipping due to: {}", e.getMessage());
            if (logger.isDebugEnabled()) {
                logger.debug("Stacktrace", e);
            }
            return null;
        }
    }
}
