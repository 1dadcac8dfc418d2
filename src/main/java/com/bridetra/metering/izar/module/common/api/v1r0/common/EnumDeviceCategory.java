/*
 * Fifteen device category constants; declaration order sets each ordinal, so adding new ones at
 * the end keeps existing ordinals.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.common;

public enum EnumDeviceCategory {
    HEAT, COLD, WATER, GAS, POWER, WEATHER, POSITIONING, FIRE_PROTECTION, LIGHT, FOUNTAIN, LEVEL, PRESSURE, DISTANCE, OIL, OTHER
}
