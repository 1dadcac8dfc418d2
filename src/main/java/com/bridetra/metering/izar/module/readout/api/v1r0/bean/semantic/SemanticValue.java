package com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumDataType;

import java.util.Locale;

/**
 * Semantic tag/label value.
 * <ul>
 * <li>Date time / time / duration.</li>
 * <li>Current date time / time.</li>
 * <li>Device medium (WMBus Device Category).</li>
 * <li>{tag, label}</li>
 * <ul/>
 */
public class SemanticValue implements ISemanticValue {

    /**
     * Each constant fixes the data type of its value.
     */
    public enum EnumDescription {
        /**
         * time period.
         */
        TIME_PERIOD(EnumDataType.QUANTITY),
        /**
         * current device date time.
         */
        DEVICE_CURRENT_DATETIME(EnumDataType.DATE),
        /**
         * identification of connected device.
         */
        IDENTIFICATION_OF_CONNECTED_DEVICE(EnumDataType.STRING);

        private final EnumDataType dataType;

        EnumDescription(final EnumDataType dataType) {
            this.dataType = dataType;
        }

        public final EnumDataType getDataType() {
            return dataType;
        }

        /**
         * To human string.
         *
         * @return String
         */
        public final String toHumanString() {
            // For example, DEVICE_CURRENT_DATETIME becomes "device.current.datetime". A fixed
            // Locale.US keeps lowercasing the same on every default locale.
            return name().replace('_', '.').toLowerCase(Locale.US);
        }
    }

    /**
     * A null mainDesc is accepted here but makes getMainIdStr and getUid throw
     * NullPointerException.
     */
    private final EnumDescription mainDesc;

    public SemanticValue(final EnumDescription mainDesc) {
        this.mainDesc = mainDesc;
    }

    public final EnumDescription getMainDesc() {
        return mainDesc;
    }

    @Override
    public final String getMainIdStr() {
        return mainDesc.toHumanString();
    }

    /**
     * Identical to getMainIdStr, so two values with the same description share the same uid.
     */
    @Override
    public final String getUid() {
        return mainDesc.toHumanString();
    }

}
