/*
 * Lists the supported radio and wired module kinds, each with a description, the one transmission
 * type it belongs to, and a fixed, read-only set of transmission encodings. getFromCode maps a
 * text code to a constant by matching the constant's name without regard to case, and falls back
 * to UNKNOWN.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum EnumModuleType {

    /**
     * Uses the two-argument constructor, so its encoding set is empty.
     */
    UNKNOWN("unkwnown", EnumTransmissionType.UNKNOWN),
    MIOTY("Fraunhofer Smarty.RF", EnumTransmissionType.MIOTY, EnumTransmissionEncoding.MIOTY, EnumTransmissionEncoding.L_MODE_L1G),
    MBUS("Example Corp M-Bus Master", EnumTransmissionType.WIRED_MBUS, EnumTransmissionEncoding.WIRED_MBUS),
    R3("Example Corp MBR 3.x", EnumTransmissionType.R3, EnumTransmissionEncoding.R3_T1),
    G5("Example Corp G5 Transceiver", EnumTransmissionType.R3, EnumTransmissionEncoding.R3_T1, EnumTransmissionEncoding.R3_C1_A, EnumTransmissionEncoding.R3_C1_B),
    R4("Example Corp R4 Board", EnumTransmissionType.L_MODE, EnumTransmissionEncoding.L_MODE_R4, EnumTransmissionEncoding.L_MODE_R4P),
    R5("Example Corp R5 Board", EnumTransmissionType.L_MODE, EnumTransmissionEncoding.L_MODE_R4, EnumTransmissionEncoding.L_MODE_R4P, EnumTransmissionEncoding.L_MODE_L1G),
    LORA("Semtech LoRa Module", EnumTransmissionType.LORA, EnumTransmissionEncoding.LORA),
    RDC_MOTION("Example Corp RDC Motion Receiver", EnumTransmissionType.R3, EnumTransmissionEncoding.R3_T1, EnumTransmissionEncoding.R3_C1_A, EnumTransmissionEncoding.R3_C1_B);

    private final String description;
    private final EnumTransmissionType supportedType;
    private final Set<EnumTransmissionEncoding> encodings;

    EnumModuleType(final String d, final EnumTransmissionType st) {
        description = d;
        supportedType = st;
        encodings = Collections.emptySet();
    }

    /**
     * Taking a mandatory first encoding plus varargs guarantees at least one, as EnumSet.of(first,
     * rest) requires.
     */
    EnumModuleType(final String d, final EnumTransmissionType st, final EnumTransmissionEncoding first, final EnumTransmissionEncoding... rest) {
        description = d;
        supportedType = st;
        // Duplicate encodings collapse into one entry, and the wrapper makes the returned set
        // reject changes.
        encodings = Collections.unmodifiableSet(EnumSet.of(first, rest));
    }

    public final String getDescription() {
        return description;
    }

    public final EnumTransmissionType getSupportedType() {
        return supportedType;
    }

    public final Set<EnumTransmissionEncoding> getEncodings() {
        return this.encodings;
    }

    /**
     * Matches the constant name, not the description: "mbus" and "MBUS" both give MBUS, while the
     * MBUS description text gives UNKNOWN. A null code never matches, because equalsIgnoreCase
     * returns false for null, so the result is UNKNOWN.
     */
    public static EnumModuleType getFromCode(final String code) {

        EnumModuleType result = EnumModuleType.UNKNOWN;
        for (final EnumModuleType entry : EnumModuleType.values()) {

            if (entry.name().equalsIgnoreCase(code)) {

                result = entry;
                break;
            }
        }

        return result;
    }
}
