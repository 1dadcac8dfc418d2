package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class MBusMeterSpecificInterpretation {

    private static final Set<String> knownManufacturers = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("HYD", "DME", "SAP", "EWT", "SPL")
    ));

    /**
     * Find meter specific interpretation of a reading. Will only return meter specific information if the manufacturer
     * is known (see {@link #knownManufacturers}).
     * @param reading Reading
     * @param <T> Type of frame description
     * @return MBusMeterSpecificInterpretation
     */
    public static <T extends AbstractFrameDescMBus> MBusMeterSpecificInterpretation forReading(AbstractReadingData<T, ISemanticValue> reading) {
        // The reading and its frame description must not be null.
        AbstractFrameDescMBus frameDesc = reading.getFrameDescription();

        // This check must come before the known manufacturer lookup, because DME is also in that
        // set. A DME frame with version 128 and medium byte "08" gets error flag interpretation;
        // any other DME frame gets the known manufacturer interpretation.
        if (StringUtils.equals(frameDesc.getManufacturer(),"DME")) {
            if ((frameDesc.getVersion() == 128) && StringUtils.equals(frameDesc.getMediumByte(), "08")) {
                return new ErrorFlagInterpretation(frameDesc.getErrorFlagBytes());
            }
        }

        if (knownManufacturers.contains(frameDesc.getManufacturer())) {
            return new KnownManufacturerInterpretation();
        }

        // Unknown manufacturers get this base class, whose getters all return null.
        return new MBusMeterSpecificInterpretation();
    }

    /**
     * Null means this instance gives no meter-specific answer for the property.
     */
    public Boolean isEnergyDecoded() {
        return null;
    }

    public StringVIFInterpretationMode getVifInterpretationMode() {
        return null;
    }

    public Boolean isDueDateDecoded() {
        return null;
    }

    public Boolean isErrorFlagDecoded() {
        return null;
    }

    public Boolean isTariffDecoded() {
        return null;
    }

    // Order in which VIF and VIFE of string-coded fields are interpreted for the device.
    public enum StringVIFInterpretationMode { VIF_VIFE_STRING, VIF_STRING_VIFE, SMART }
}
