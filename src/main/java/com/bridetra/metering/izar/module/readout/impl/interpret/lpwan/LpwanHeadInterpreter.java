package com.bridetra.metering.izar.module.readout.impl.interpret.lpwan;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescOmsLpwan;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.interpret.oms.OmsLpwanFrameParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Interprets LPWAN HEAD messages.
 *
 */
public final class LpwanHeadInterpreter
{

    private final static Logger logger = LoggerFactory.getLogger(LpwanHeadInterpreter.class.getName());

    private final boolean hasHeadFeature;
    private final boolean hasOmsFeature;

    /** The one and only instance. */
    public static final LpwanHeadInterpreter INSTANCE = new LpwanHeadInterpreter();

    /**
     * The license is read once, when INSTANCE is created. Later license changes are not seen by
     * this interpreter.
     */
    private LpwanHeadInterpreter()
    {
        final LicenseService licenseService = LicenseService.getInstance();
        // validate() is called before the feature checks.
        licenseService.validate();
        hasHeadFeature = licenseService.hasFeature(Feature.INTERPRET_HEAD);
        hasOmsFeature = licenseService.hasFeature(Feature.INTERPRET_OMS);
    }
    
    /**
     * Interprets LPWAN HEAD messages.
     *
     * @param _rawMessage The raw message to interpret.
     * @param _keysAvailable Flag passed on to the frame parser.
     * @param _decryptSPI Decryption service passed on to the frame parser.
     * @param interpretCallables Data consumers passed on to the frame parser.
     * @return The reading data, or {@code null} if neither the HEAD nor the OMS license feature is available.
     */
    public ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> interpretMessageInternal(
            final RawMessage _rawMessage,
            final boolean _keysAvailable,
            final IReadoutDecryptSPI _decryptSPI,
            final IInterpretCallable... interpretCallables)
    {
        // Either feature alone is enough to continue.
        if (!hasHeadFeature && !hasOmsFeature) {
            return null; // nothing can be decrypted or parsed without valid license
        }
        final byte[] rawData = _rawMessage.getRawFrame();

        final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> readingData = new ReadingDataImpl<>();
        readingData.setRawMessage(_rawMessage);

        // "Zwischenablage"/"Hilfsstruktur" im Hintergrund (leer)
        final AbstractFrameDescOmsLpwan extractedFrameDesc = new FrameDescOmsLpwan();
        extractedFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
        // An empty or missing entry leaves the protocol layer unset. A name that is not an
        // EnumProtocolLayer constant makes valueOf throw IllegalArgumentException.
        final String protocolName = _rawMessage.getMetaData("EnumProtocolLayer");
        if (StringUtils.isNotEmpty(protocolName))
        {
            extractedFrameDesc.setProtocolLayer(EnumProtocolLayer.valueOf(protocolName));
        }
        // The description is attached before parsing so the parser can fill it in.
        readingData.setFrameDescription(extractedFrameDesc);

        // Frames of 10 bytes or fewer are never parsed. The reading is still returned, with a
        // format error.
        if (rawData == null || rawData.length <= 10)
        {
            // missing or too short payload
            readingData.setFrameFormatError(true);
        } else {
            // Only MBusParseException is caught. The reading is then returned with whatever was
            // filled in, and a format error is set. Other exceptions propagate.
            try {
                OmsLpwanFrameParser.parse(rawData, readingData, _keysAvailable, _decryptSPI, interpretCallables);
            } catch (MBusParseException ex) {
                // parse errors are only logged at debug level
                logger.debug(ex.getMessage(), ex);
                readingData.setFrameFormatError(true);
            }
        }
        // Evaluated after parsing, including on a short or failed frame, so it uses whatever
        // C-field the description holds at that point.
        extractedFrameDesc.setInstallFrame(extractedFrameDesc.getCField() == 0x46);
        return readingData;
    }

    /**
     * Interprets LPWAN HEAD messages.
     *
     * @param _rawMessage The raw message to interpret.
     * @param _decryptSPI Decryption service passed on to the frame parser.
     * @param interpretCallables Data consumers passed on to the frame parser.
     * @return The reading data, or {@code null} if neither the HEAD nor the OMS license feature is available.
     */
    public ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> interpretMessage(
            final RawMessage _rawMessage,
            final IReadoutDecryptSPI _decryptSPI,
            final IInterpretCallable... interpretCallables)
    {
        // A null message never reaches the license check. It gets a format-error reading instead
        // of null.
        if (_rawMessage == null)
        { // no message: return a reading with a frame format error
            final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> readingData = new ReadingDataImpl<>();
            readingData.setFrameFormatError(true);
            final AbstractFrameDescOmsLpwan extractedFrameDesc = new FrameDescOmsLpwan();
            extractedFrameDesc.setFrameType(EnumTelegramType.UNKNOWN);
            extractedFrameDesc.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
            readingData.setFrameDescription(extractedFrameDesc);
            return readingData;
        }
        // Keys are always reported as available on this path.
        final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> readingData = interpretMessageInternal(_rawMessage, true, _decryptSPI, interpretCallables);
        // A frame type still UNKNOWN after parsing, for example on a short or failed frame, is
        // marked HEAD_NOKEY.
        if (readingData != null && readingData.getFrameDescription().getFrameType() == EnumTelegramType.UNKNOWN) {
            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
        }
        return readingData;
    }
}
