/*
 * Status levels parsed leniently from text.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

public enum EnumIzarStatus {
    OK,
    WARN,
    ERROR;

    /**
     * Matches names ignoring case, so "warn" gives WARN; null or unknown text returns ERROR
     * instead of throwing.
     */
    public static EnumIzarStatus getFromCode(final String status) {
        for (final EnumIzarStatus value : EnumIzarStatus.values()) {
            if (value.name().equalsIgnoreCase(status)) {
                return value;
            }
        }
        return ERROR;
    }
}
