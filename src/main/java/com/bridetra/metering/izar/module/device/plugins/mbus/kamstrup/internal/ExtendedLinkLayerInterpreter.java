/*
 * Re-runs extended link layer parsing once when the first attempt reports a failed CRC for control
 * value 0x8D, after setting one bit in the raw frame. The frame parsing level is saved before the
 * first call and restored before the retry, so the second attempt starts from the same recorded
 * state. The caller's byte array stays modified afterwards.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtendedLinkLayerInterpreter {

    private static final Logger logger = LoggerFactory.getLogger(ExtendedLinkLayerInterpreter.class);

    public static <F extends AbstractFrameDescMBus, S extends ISemanticValue> int
    interpretWithCrcFallback(final AbstractReadingData<F, S> readoutData, final byte[] data,
                             final int offset, final int cVal, final IReadoutDecryptSPI decrypter,
                             final IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<S> uelInterpreter) {

        // -> Workaround for Kamstrup devices that set an invalid CRC in the ELL
        // If the CRC check fails we try again with a manipulated data array
        final EnumParsingLevel tmpParsingLevel = readoutData.getFrameParsingLevel();
        // The first attempt uses the unchanged frame, and its offset is returned whenever no retry
        // happens.
        final int newOffset = uelInterpreter.interpretExtendedLinkLayer(readoutData, data, offset, cVal, decrypter);
        // Both conditions are required: any other control value, or any outcome other than a
        // failed CRC, keeps the first result.
        if ((EnumParsingLevel.CRC_CHECK_FAILED == readoutData.getFrameParsingLevel()) && (0x8D == cVal)) {
            logger.debug("CRC check failed for MBus Extended Link Layer interpretation."
                    + " Try to fake the raw frame and perform the extended link layer interpretation again.");

            // Writes into the caller's array at index 16, so the frame must be longer than 16
            // bytes or this throws ArrayIndexOutOfBoundsException; if the bit is already set, the
            // byte stays the same.
            data[0x10] = (byte) (data[0x10] | 0x20); // set bit 0x20 (e.g. 0x1c -> 0x3c)

            // Without this reset, readoutData would still carry CRC_CHECK_FAILED from the first
            // attempt when the retry begins.
            readoutData.setFrameParsingLevel(tmpParsingLevel);
            final int newOffsetNoCrc = uelInterpreter.interpretExtendedLinkLayer(readoutData, data, offset, cVal, decrypter);
            // A null level after the retry only triggers a warning; the second offset is returned
            // either way.
            if (readoutData.getFrameParsingLevel() == null) {
                logger.warn("This Kamstrup meter device has a error in the MBus Extended Link Layer.");
            }
            return newOffsetNoCrc;
        }
        return newOffset;

    }
}
