/*
 * Lists transmission variants, each with a fixed human-readable description read through the
 * Lombok getter; several constants are marked deprecated but remain usable values.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import lombok.Getter;

public enum EnumTransmissionPot {
    // @formatter:off
    OTHER("Other"),

    @Deprecated
    T_MODE("wM-Bus T-mode"),
    @Deprecated
    C_MODE("wM-Bus C-mode"),

    /**
     * One constant whose description covers both T-mode and C-mode, next to the deprecated
     * separate T_MODE and C_MODE constants.
     */
    OMS_WMBUS("OMS® wM-Bus T/C-mode"),

    @Deprecated
    L_MODE_R4("Example Vendor R4"),
    @Deprecated
    L_MODE_R4P("Example Vendor R4+"),
    DM_FN("Example Vendor Fixed-Network (R4/R4+)"),

    @Deprecated
    L_MODE_L1G("mioty®4OMS"),
    OMS_LPWAN_B("OMS® v5 Burst-mode"),
    OMS_LPWAN_S("mioty®4metering / mioty®4OMS (OMS® v5 Splitting-mode)"),

    LORA("LoRa™"),

    MIOTY("mioty®"),

    WIRED_MBUS("M-Bus wired"),

    OPTICAL("IrDA"),

    MANUAL("Manual")
    ;
    // @formatter:on

    @Getter
    private final String description;

    EnumTransmissionPot(final String description) {
        this.description = description;
    }
}
