/*
 * Three priority levels declared LOWEST, NORMAL, HIGH, so ordinal and compareTo follow that order.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

public enum EnumIzarPriority {
    LOWEST,
    NORMAL,
    HIGH
}
