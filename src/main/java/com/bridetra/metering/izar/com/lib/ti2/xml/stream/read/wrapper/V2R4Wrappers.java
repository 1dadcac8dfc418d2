/*
 * Adapts the v2r4 meter-data entity to the schema-independent meter-data wrapper, reading the
 * entity again on each getter call. Times become milliseconds through Ti2TimeConverter and
 * positions become Wgs84Position. getCustom and getMan always return null, so a v2r4 record
 * carries no custom block or manual reading through this wrapper.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.IzarLegacyManualMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

/**
 * Implementations for Version 2R4
 */
public class V2R4Wrappers extends HyTertiaryWrappers {

    // helper static methods
    public static V2R4MeterData of(DmMeterData input, String source) {
        // Entry point for a v2r4 meter-data record; only meter data has a factory in this class.
        return new V2R4MeterData(input, source);
    }

    /**
     * A null position gives null; otherwise latitude, longitude and elevation are passed in that
     * order.
     */
    private static Wgs84Position parseGps(final DmPositionWgs84 gps) {

        if (gps == null) {
            return null;
        }
        return new Wgs84Position(gps.getLatitude(), gps.getLongitude(), gps.getElevation());
    }

    public static final class V2R4MeterData extends HyTertiaryMeterDataWrapper {

        private final DmMeterData meterData;

        public V2R4MeterData(DmMeterData meterData, String source) {
            super(source);
            this.meterData = meterData;
        }

        @Override
        public final String getAlm() {
            return this.meterData.getAlm();
        }

        @Override
        public final HyTertiaryCustomMeterDataWrapper getCustom() {
            return null;
        }

        @Override
        public final Wgs84Position getGpsPosition() {
            return parseGps(this.meterData.getGpsPosition());
        }

        @SuppressWarnings("unchecked")
        @Override
        public final IzarLegacyManualMeterData getMan() {
            return null;
        }

        @Override
        public final String getMb() {
            return this.meterData.getMb();
        }

        @Override
        public final Integer getModuleId() {
            // Null module id stays null; any other value is narrowed with intValue.
            if (this.meterData.getModuleId() == null) {
                return null;
            }
            return this.meterData.getModuleId().intValue();
        }

        @Override
        public final Integer getPos() {
            // Returned as the entity gives it, without the intValue conversion the V2R3 wrapper
            // applies.
            return this.meterData.getPos();
        }

        @Override
        public final String getRa() {
            return this.meterData.getRa();
        }

        @Override
        public final HyTertiaryReceptionValue getRecType() {
            if (this.meterData.getRecType() == null) {
                return null;
            }
            // The reception type is mapped by constant name, so a name missing from
            // HyTertiaryReceptionValue throws IllegalArgumentException.
            return HyTertiaryReceptionValue.valueOf(this.meterData.getRecType().name());
        }

        @Override
        public final Double getRecVal() {
            return this.meterData.getRecVal();
        }

        @Override
        public final Long getTime() {
            // The record time in TI2 seconds is converted to milliseconds.
            return Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(this.meterData.getTime());
        }

        @Override
        public final EnumTi2Schema schema() {
            return EnumTi2Schema.VERSION_2R4;
        }
    }
}
