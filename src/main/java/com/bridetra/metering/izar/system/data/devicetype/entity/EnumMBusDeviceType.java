/*
 * Lists M-Bus device types by their numeric medium code, each paired with a device category and up
 * to two quantity classes from javax.measure. The two static lookups scan all constants and fall
 * back to RESERVED when nothing matches, so they never return null. Constants built with fewer
 * arguments leave the quantity class fields null.
 */
package com.bridetra.metering.izar.system.data.devicetype.entity;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;

import javax.measure.quantity.Dimensionless;
import javax.measure.quantity.Energy;
import javax.measure.quantity.Pressure;
import javax.measure.quantity.Temperature;
import javax.measure.quantity.Volume;

public enum EnumMBusDeviceType {
    /**
     * Codes are not contiguous: values such as 0x11 to 0x13 or 0x1D to 0x1F have no constant and
     * resolve to RESERVED.
     */
    OTHER(0x00, EnumDeviceCategory.OTHER, Dimensionless.class),
    OIL(0x01, EnumDeviceCategory.OIL, Volume.class),
    ELECTRICITY(0x02, EnumDeviceCategory.POWER, Energy.class),
    GAS(0x03, EnumDeviceCategory.GAS, Volume.class),
    HEAT(0x04, EnumDeviceCategory.HEAT, Energy.class, Volume.class),
    STEAM(0x05, EnumDeviceCategory.OTHER, Volume.class),
    WARM_WATER(0x06, EnumDeviceCategory.WATER, Volume.class),
    WATER(0x07, EnumDeviceCategory.WATER, Volume.class),
    HEAT_COST_ALLOCATOR(0x08, EnumDeviceCategory.HEAT, Energy.class),
    COMPRESSED_AIR(0x09, EnumDeviceCategory.OTHER, Volume.class),
    COOLING_LOAD_METER_OUTLET(0x0A, EnumDeviceCategory.COLD, Energy.class, Volume.class),
    COOLING_LOAD_METER_INLET(0x0B, EnumDeviceCategory.COLD, Energy.class, Volume.class),
    HEAT_INLET(0x0C, EnumDeviceCategory.HEAT, Energy.class, Volume.class),
    HEAT_COOLING_LOAD_METER(0x0D, EnumDeviceCategory.HEAT, Energy.class, Volume.class),
    SYSTEM_COMPONENT(0x0E, EnumDeviceCategory.OTHER, Dimensionless.class),
    UNKNOWN_MEDIUM(0x0F, EnumDeviceCategory.OTHER, Dimensionless.class),
    RESERVED(0x10, EnumDeviceCategory.OTHER),
    CALORIFIC_VALUE(0x14, EnumDeviceCategory.OTHER, Energy.class),
    HOT_WATER(0x15, EnumDeviceCategory.WATER, Volume.class),
    COLD_WATER(0x16, EnumDeviceCategory.WATER, Volume.class),
    DUAL_REGISTER_WATER_METER(0x17, EnumDeviceCategory.WATER, Volume.class),
    PRESSURE(0x18, EnumDeviceCategory.PRESSURE, Pressure.class),
    AD_CONVERTER(0x19, EnumDeviceCategory.OTHER),
    SMOKE_DETECTOR(0x1A, EnumDeviceCategory.OTHER),
    ROOM_SENSOR(0x1B, EnumDeviceCategory.OTHER, Temperature.class),
    GAS_DETECTOR(0x1C, EnumDeviceCategory.OTHER),
    BREAKER(0x20, EnumDeviceCategory.OTHER),
    RESERVED_FOR_VALVE(0x21, EnumDeviceCategory.OTHER),
    CUSTOMER_UNIT(0x25, EnumDeviceCategory.OTHER),
    WASTE_WATER(0x28, EnumDeviceCategory.WATER, Volume.class),
    GARBAGE(0x29, EnumDeviceCategory.OTHER, Volume.class),
    CARBON_DIOXIDE(0x2A, EnumDeviceCategory.OTHER, Volume.class),
    COMMUNICATION_CONTROLLER(0x31, EnumDeviceCategory.OTHER),
    UNIDIRECTIONAL_REPEATER(0x32, EnumDeviceCategory.OTHER),
    BIDIRECTIONAL_REPEATER(0x33, EnumDeviceCategory.OTHER),
    RADIO_CONVERTER_SYSTEM_SIDE(0x36, EnumDeviceCategory.OTHER),
    RADIO_CONVERTER_METER_SIDE(0x37, EnumDeviceCategory.OTHER);

    /**
     * Linear search over values(), which copies the array on each call; for example 0x07 returns
     * WATER, while 0x12 or a negative number returns RESERVED.
     */
    public static EnumMBusDeviceType getEnumDeviceTypeByInt(final int pDeviceType) {
        for (final EnumMBusDeviceType type : EnumMBusDeviceType.values()) {
            if (type.getHexValue() == pDeviceType) {
                return type;
            }
        }

        return RESERVED;
    }

    /**
     * Matches the exact constant name, case-sensitive: "WATER" gives WATER, but "water", null or
     * an unknown name gives RESERVED.
     */
    public static EnumMBusDeviceType getEnumDeviceTypeFromString(final String pDeviceType) {
        for (final EnumMBusDeviceType type : EnumMBusDeviceType.values()) {
            if (type.name().equals(pDeviceType)) {
                return type;
            }
        }

        return RESERVED;
    }

    private final int hexValue;
    private final EnumDeviceCategory medium;
    /**
     * Not final because the shorter constructors leave them unset; they are only written in
     * constructors.
     */
    private Class<?> majorTagType;
    private Class<?> secondaryTagType;

    /**
     * Used by constants with no quantity class, such as BREAKER; both quantity class getters then
     * return null.
     */
    EnumMBusDeviceType(final int pHexValue, final EnumDeviceCategory pMedium) {
        hexValue = pHexValue;
        medium = pMedium;
    }

    /**
     * Leaves secondaryTagType null; only the four-argument constructor sets it, for HEAT,
     * HEAT_INLET, HEAT_COOLING_LOAD_METER and both cooling load meters.
     */
    EnumMBusDeviceType(final int pHexValue, final EnumDeviceCategory pMedium,
            final Class<?> pMajorTagType) {
        hexValue = pHexValue;
        medium = pMedium;
        majorTagType = pMajorTagType;
    }

    EnumMBusDeviceType(final int pHexValue, final EnumDeviceCategory pMedium,
            final Class<?> pMajorTagType, final Class<?> pSecondaryTagType) {
        hexValue = pHexValue;
        medium = pMedium;
        majorTagType = pMajorTagType;
        secondaryTagType = pSecondaryTagType;
    }

    public final int getHexValue() {
        return hexValue;
    }

    public final Class<?> getMajorTagType() {
        return majorTagType;
    }

    public final EnumDeviceCategory getMedium() {
        return medium;
    }

    public final Class<?> getSecondaryTagType() {
        return secondaryTagType;
    }

}
