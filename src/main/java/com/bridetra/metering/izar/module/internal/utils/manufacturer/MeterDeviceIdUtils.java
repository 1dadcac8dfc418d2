package com.bridetra.metering.izar.module.internal.utils.manufacturer;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

/**
 * Reads the parts of a meter device id. The id is an M-Bus device id in one of the forms
 * {@link MbusSecondaryAddress#MbusSecondaryAddress(String)} reads: the uid MbusAddress builds
 * ("U", manufacturer, version, type, serial number, "000") or "MMM-VV-TT-SSSSSSSS".
 */
public final class MeterDeviceIdUtils {

    private MeterDeviceIdUtils() {
    }

    /**
     * @return the three-letter manufacturer of the id, null for a null id
     */
    public static String extractManufacturer(final String meterDeviceId) {
        if (meterDeviceId == null) {
            return null;
        }
        return new MbusSecondaryAddress(meterDeviceId).getManufacturer().getManufacturerId();
    }

    /**
     * @return the generation (M-Bus version) of the id as two hex digits, null for a null id
     */
    public static String extractGeneration(final String meterDeviceId) {
        if (meterDeviceId == null) {
            return null;
        }
        return HexString.getString(new byte[] {new MbusSecondaryAddress(meterDeviceId).getVersion()});
    }
}
