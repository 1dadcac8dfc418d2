package com.bridetra.metering.izar.module.internal.utils.device;

public final class DeviceIdFields {

    public static final DeviceIdFields INSTANCE = new DeviceIdFields();

    private DeviceIdFields() {
    }

    /**
     * All three getters need at least 19 characters whatever the prefix, although the widest slice
     * ends at index 17.
     */
    public static String getSerialPart(final String frameNumber) {
        // Characters 8 to 15 (0-based), shifted by one when the
        // number starts with "Z"
        if (frameNumber == null || frameNumber.length() < 19) {
            return null;
        }
        if (frameNumber.startsWith("Z")) {
            // With a leading "Z" the serial is indices 9 to 16 inclusive; otherwise it is 8 to 15.
            return frameNumber.substring(9, 17);
        } else {
            return frameNumber.substring(8, 16);
        }
    }

    public static String getManufacturerPart(final String frameNumber) {
        // Characters 1 to 3 (0-based), shifted by one when the
        // number starts with "Z"
        if (frameNumber == null || frameNumber.length() < 19) {
            return null;
        }
        if (frameNumber.startsWith("Z")) {
            return frameNumber.substring(2, 5);
        }

        return frameNumber.substring(1, 4);
    }

    public static String getVersionPart(final String frameNumber) {
        // Characters 4 and 5 (0-based), shifted by one when the
        // number starts with "Z"
        if (frameNumber == null || frameNumber.length() < 19) {
            return null;
        }
        if (frameNumber.startsWith("Z")) {
            return frameNumber.substring(5, 7);
        }

        return frameNumber.substring(4, 6);
    }
}
