/*
 * Builds a fixed set of device variant flags from runtime identification data: the generation
 * number, the firmware version and the manufacturer letter code. RciG4Variant only stores these
 * four flags and returns them.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.evnevan.device.module.common.g4.IRciG4Variant;

import org.apache.commons.lang3.StringUtils;

public class RciG4VariantUtil {

    public final IRciG4Variant createVariant(final IDeviceRuntimeData<?, ?, ?> devData) {
        final int deviceGenerationType = devData.getDeviceGeneration();
        final int firmwareVersion;
        // The sub firmware version is used when no radio module type is reported, otherwise the
        // main version. Only the waterbox profile check depends on this value.
        if (devData.getDeviceRadioModuleType() == null) {
            firmwareVersion = devData.getDeviceFirmwareVersionSub().intValue();
        } else {
            firmwareVersion = devData.getDeviceFirmwareVersionMain().intValue();
        }

        final String letterCode = devData.getDeviceManufacturerLetterCode();

        final boolean light = deviceGenerationType == 126;

        final boolean waterbox = deviceGenerationType == 124;
        // The inverse compact profile counts only for generation 124 with firmware 10 or higher; a
        // generation 124 device with firmware 9 is a waterbox without it.
        final boolean waterboxInverseCompactProfile = waterbox && firmwareVersion >= 10;

        // StringUtils.equals handles a null letter code by returning false, so a generation 128
        // device without a code is not marked mioty.
        final boolean mioty = deviceGenerationType == 128
                && StringUtils.equals("SPL", letterCode);

        return new RciG4Variant(light, waterbox, waterboxInverseCompactProfile, mioty);
    }

    /**
     * Immutable holder; the flags never change after construction.
     */
    public static final class RciG4Variant implements IRciG4Variant {
        private final boolean light;
        private final boolean waterbox;
        private final boolean inverseCompactProfileAvailable;
        private final boolean mioty;

        public RciG4Variant(final boolean light, final boolean waterbox,
                final boolean inverseCompactProfileAvailable, final boolean mioty) {
            super();
            this.light = light;
            this.waterbox = waterbox;
            this.inverseCompactProfileAvailable = inverseCompactProfileAvailable;
            this.mioty = mioty;
        }

        @Override
        public final boolean isInverseCompactProfileAvailable() {
            return inverseCompactProfileAvailable;
        }

        @Override
        public final boolean isLight() {
            return light;
        }

        @Override
        public final boolean isMioty() {
            return mioty;
        }

        @Override
        public final boolean isWaterbox() {
            return waterbox;
        }
    }
}
