package com.bridetra.metering.izar.module.internal.utils.manufacturer;

/**
 * Reads the parts of a meter device id. The id is the M-Bus device uid as MbusAddress builds it:
 * "U", the three-letter manufacturer, the version (generation) and the device type as two hex
 * digits each, the 8-digit serial number and "000", e.g. "USAP1507123456780000".
 */
public final class MeterDeviceIdUtils {

    private static final int MANUFACTURER_START = 1;
    private static final int GENERATION_START = 4;
    private static final int GENERATION_END = 6;

    private MeterDeviceIdUtils() {
    }

    /**
     * @return the three-letter manufacturer of the id, null if the id is too short
     */
    public static String extractManufacturer(final String meterDeviceId) {
        if (meterDeviceId == null || meterDeviceId.length() < GENERATION_START) {
            return null;
        }
        return meterDeviceId.substring(MANUFACTURER_START, GENERATION_START);
    }

    /**
     * @return the generation (M-Bus version) of the id as two hex digits, null if the id is too short
     */
    public static String extractGeneration(final String meterDeviceId) {
        if (meterDeviceId == null || meterDeviceId.length() < GENERATION_END) {
            return null;
        }
        return meterDeviceId.substring(GENERATION_START, GENERATION_END);
    }
}
