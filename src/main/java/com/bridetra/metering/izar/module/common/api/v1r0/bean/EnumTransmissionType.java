/*
 * Pairs each transmission type with a display text and the EnumTransmissionNorm it belongs to, so
 * a caller can read either one through the Lombok getters.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import lombok.Getter;

/**
 * Enumeration describing the different supported transmission types of
 * a meter and a dongle.
 */
@Deprecated
public enum EnumTransmissionType {
    // @formatter:off
    UNKNOWN("Unknown", EnumTransmissionNorm.UNKNOWN),
    R3("M-Bus Radio", EnumTransmissionNorm.MBUS),
    /**
     * The long-range and OMS LPWAN types also map to MBUS, so grouping by norm puts them together
     * with R3 and WIRED_MBUS.
     */
    L_MODE("Example Vendor long-range", EnumTransmissionNorm.MBUS),
    OMS_LPWAN("OMS® LPWAN", EnumTransmissionNorm.MBUS),
    LORA("LoRa", EnumTransmissionNorm.LORA),
    LORA_RAW("LoRa Raw", EnumTransmissionNorm.LORA),
    MIOTY("MIOTY", EnumTransmissionNorm.MIOTY),
    WIRED_MBUS("M-Bus wired", EnumTransmissionNorm.MBUS),
    /**
     * OPTICAL and MANUAL have no matching norm and map to UNKNOWN.
     */
    OPTICAL("IrDA", EnumTransmissionNorm.UNKNOWN),
    MANUAL("Manual", EnumTransmissionNorm.UNKNOWN),
    ;
    // @formatter:on

    @Getter
    private final String description;

    @Getter
    private final EnumTransmissionNorm associatedNorm;

    private EnumTransmissionType(final String description, final EnumTransmissionNorm associatedNorm) {
        this.description = description;
        this.associatedNorm = associatedNorm;
    }

}
