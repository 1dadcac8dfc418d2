/*
 * Maps a device's firmware sub-version and device key to a SharkyVariant. createVariant sets
 * exactly one generation flag plus a 774 flag, and the variant's OrMore methods treat the
 * generations as ordered r3, r4, facelift2, facelift3.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

import lombok.Value;

import org.apache.commons.lang3.StringUtils;

public final class SharkyVariantUtil {

    private static final int VERSION_FL2 = 3;
    private static final int VERSION_FL3 = 4;
    private static final int VERSION_775_R4 = 2;

    public ISharkyVariant createVariant(IDeviceRuntimeData<?, ?, ?> device) {
        boolean r3 = false;
        boolean r4 = false;
        boolean fl2 = false;
        boolean fl3 = false;
        // Checked from newest down: sub-version 4 gives fl3, 3 gives fl2, 2 gives r4, and any
        // other value falls through to r3.
        if (device.getDeviceFirmwareVersionSub().intValue() == VERSION_FL3) {
            fl3 = true;
        } else if (device.getDeviceFirmwareVersionSub().intValue() == VERSION_FL2) {
            fl2 = true;
        } else if (device.getDeviceFirmwareVersionSub().intValue() == VERSION_775_R4) {
            r4 = true;
        } else {
            r3 = true;
        }

        String deviceKey = device.getStaticData().getDeviceKey();
        // StringUtils.startsWith returns false for a null key and compares case-sensitively.
        boolean sharky774 = StringUtils.startsWith(deviceKey, "sharkytyp774");

        return new SharkyVariant(r3, r4, fl2, fl3, sharky774);
    }

    @Value
    public static class SharkyVariant implements ISharkyVariant {
        private final boolean r3;
        private final boolean r4;
        private final boolean facelift2;
        private final boolean facelift3;
        private final boolean sharky774;

        @Override
        public boolean isFacelift2OrMore() {
            return facelift2 || facelift3;
        }

        @Override
        public boolean isFacelift3OrMore() {
            return facelift3;
        }

        /**
         * Facelifts count as R4 or later, so sub-version 3 sets only facelift2, yet this returns
         * true.
         */
        @Override
        public boolean isR4OrMore() {
            return r4 || facelift2 || facelift3;
        }
    }
}
