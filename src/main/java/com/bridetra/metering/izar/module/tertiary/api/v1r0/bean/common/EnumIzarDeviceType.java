/*
 * Maps M-Bus device-type codes to named device types and back, with OTHER returned for any code
 * not listed.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common;

public enum EnumIzarDeviceType
{
    /**
     * Common Izar defined M-Bus codes
     */
    OTHER(0x00),
    /**
     * Codes are matched by value, not by position, so an entry such as AD_CONVERTER may sit out of
     * numeric order; each code appears once, so a lookup has one match.
     */
    UNKNOWN_MEDIUM(0x0f),
    OIL(0x01),
    ELECTRICITY(0x02),
    GAS(0x03),
    HEAT(0x04),
    STEAM(0x05),
    WARM_WATER(0x06),
    WATER(0x07),
    HEAT_COST_ALLOCATOR(0x08),
    COMPRESSED_AIR(0x09),
    COOLING_LOAD_METER_OUTLET(0x0a),
    COOLING_LOAD_METER_INLET(0x0b),
    HEAT_INLET(0x0c),
    HEAT_COOLING_LOAD_METER(0x0d),
    CALORIFIC_VALUE(0x14),
    HOT_WATER(0x15),
    COLD_WATER(0x16),
    DUAL_REGISTER_WATER_METER(0x17),
    PRESSURE(0x18),
    SMOKE_DETECTOR(0x1a),
    ROOM_SENSOR(0x1b),
    GAS_DETECTOR(0x1c),
    BREAKER(0x20),
    VALVE(0x21),
    CUSTOMER_UNIT(0x25),
    WASTE_WATER(0x28),
    GARBAGE(0x29),
    CARBON_DIOXIDE(0x2a),
    COMMUNICATION_CONTROLLER(0x31),
    UNIDIRECTIONAL_REPEATER(0x32),
    BIDIRECTIONAL_REPEATER(0x33),
    RADIO_CONVERTER_SYSTEM_SIDE(0x36),
    RADIO_CONVERTER_METER_SIDE(0x37),
    AD_CONVERTER(0x19),

    ;

    private final int mBusType;

    EnumIzarDeviceType(final int mBusType) {
        this.mBusType = mBusType;
    }

    public static EnumIzarDeviceType ofMBus(final int mBusType) {
        for (final EnumIzarDeviceType type : EnumIzarDeviceType.values()) {
            if (type.mBusType == mBusType) {
                return type;
            }
        }

        // Unlisted codes fall back to OTHER, e.g. 0x40 returns OTHER rather than null.
        return EnumIzarDeviceType.OTHER;
    }

    public static EnumIzarDeviceType ofMBus(final String str) {
        // Null or empty input returns null, unlike an unmatched code, which returns OTHER.
        if (str == null || str.isEmpty()) {
            return null;
        }

        // Decimal parsing: "10" gives 10, which is 0x0a, COOLING_LOAD_METER_OUTLET; non-numeric
        // text throws NumberFormatException.
        return ofMBus(Integer.parseInt(str));
    }

    public static EnumIzarDeviceType ofMBusHex(final String strHex) {
        if (strHex == null || strHex.isEmpty()) {
            return null;
        }

        // Hex parsing: "10" gives 0x10, which is unlisted and so returns OTHER.
        return ofMBus(Integer.parseInt(strHex, 16));
    }

    public final int getmBusType() {
        return mBusType;
    }

    public final String getmBusTypeHex() {
        // Two lowercase hex digits, e.g. 0x0a gives "0a".
        return String.format("%02x", mBusType);
    }

}
