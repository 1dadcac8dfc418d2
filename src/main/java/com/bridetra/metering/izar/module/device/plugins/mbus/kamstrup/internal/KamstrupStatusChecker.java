/*
 * Adds device-specific error entries for fully parsed frames. It finds the device definition by
 * secondary address, asks it for errors, then lets it set error flags on the reading. Any other
 * parsing level, or a failed lookup, yields an immutable empty list.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.AbstractReadingInterpreter;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KamstrupStatusChecker {

    private static final Logger logger = LoggerFactory.getLogger(KamstrupStatusChecker.class);

    public static <F extends AbstractFrameDescMBus>
    List<DeviceErrorDesc> checkStatusErrors(final AbstractReadingData<F, ISemanticValue> readoutData,
                                            final IInterpretCallable... callables) {

        // Only FULL_CLEARTEXT and FULL_CIPHERED qualify; a null parsing level also falls through
        // to the empty list.
        if ((readoutData.getFrameParsingLevel() == EnumParsingLevel.FULL_CLEARTEXT)
                || (readoutData.getFrameParsingLevel() == EnumParsingLevel.FULL_CIPHERED)) {
            AbstractReadingInterpreter deviceDefinition;
            try {
                deviceDefinition = KamstrupDataInterpreter.findDeviceDefinition(readoutData);
                // Errors are collected before applyErrorFlags changes the reading, so they reflect
                // the reading as it was interpreted.
                final List<DeviceErrorDesc> errors = deviceDefinition.collectErrors(readoutData, callables);
                deviceDefinition.applyErrorFlags(readoutData);
                return errors;
            } catch (KamstrupDeviceException de) {
                // Logged at warn level here, unlike the debug logging on the data interpretation
                // path.
                logger.warn("Cannot process Kamstrup device.", de);
            }

        }
        return Collections.emptyList();
    }
}
