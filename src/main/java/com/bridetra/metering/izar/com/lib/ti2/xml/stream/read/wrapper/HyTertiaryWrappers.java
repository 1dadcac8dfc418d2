/*
 * Defines a schema-independent view of meter data, sensor data and custom data read from different
 * TI2 XML schema versions, plus one shared helper that rewrites a manual time-point value as a
 * date. Version-specific subclasses extend the abstract wrappers, keep the source string given at
 * construction, and report their schema through SchemaVersionProvider. The helper changes only the
 * ManualTelegramValue passed in and keeps no state of its own.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumIzarRawDataType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Provides wrappers (uniformisation layer) for the different versions of the java objects of the xml schema,
 * which have no common super interface.
 */
public class HyTertiaryWrappers {

    /**
     * Dimension name that, together with a storage number above zero, marks a manual value for
     * handleDueDateTimepointForManualData.
     */
    protected final static String TIME_POINT = "TIMEPOINT";

    /**
     * Scales formatted by ten to the power of the exponent, reads the result as TI2 time seconds,
     * and replaces the value with a date built from the UTC calendar day, so the time of day is
     * dropped. For example, formatted 123 with exponent 1 gives 1230 seconds before conversion,
     * and 12345 with exponent -1 gives 1234.5, which longValue truncates to 1234.
     */
    public static void handleDueDateTimepointForManualData(ManualTelegramValue mtv) {

        long formatted = new BigDecimal(mtv.getFormatted().longValue(), MathContext.DECIMAL64).scaleByPowerOfTen(mtv.getExponent()).longValue();
        final long TS = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(formatted);
        final Calendar TSDATE = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        TSDATE.setTimeInMillis(TS);
        final int YEAR = TSDATE.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added to get 1 to 12.
        final int MONTH = TSDATE.get(Calendar.MONTH) + 1;
        final int DAY = TSDATE.get(Calendar.DAY_OF_MONTH);
        final int M_CENTURY_YEAR = 0;
        final int CENTURY = 0;
        HexString DUE_DATE = new HexString(new int[]{CENTURY, M_CENTURY_YEAR});
        // setTypeG fills the HexString with the date before its string form becomes the new value.
        DUE_DATE.setTypeG(new DatePoint(YEAR, MONTH, DAY));
        mtv.setVal(new ManualTelegramValue.DibVibValue(DUE_DATE.getString()));
        // formatted now holds the scaled seconds, so the exponent is reset to 0 and the pair still
        // describes the same number.
        mtv.setFormatted(formatted);
        mtv.setExponent(0);
        // The unit and the two data flags are set to fixed values for every rewritten value,
        // whatever the input carried.
        mtv.setUnitId("DATE");
        mtv.setDataIsDate(64);
        mtv.setDataType(6);
    }

    /**
     * Lets every wrapper report which TI2 schema version it adapts.
     */
    public static interface SchemaVersionProvider {

        public EnumTi2Schema schema();
    }

    /**
     * Subclasses map the entity's reception type by constant name with valueOf, so these names
     * must match each schema's enum, or an IllegalArgumentException is thrown.
     */
    public enum HyTertiaryReceptionValue {

        RSSI, SNR, RECEPTIONLEVEL;
    }

    /**
     * Represents a single sensor data value.
     */
    public static class HyTertiarySensorDataValueWrapper {

        private final String value;
        /**
         * Milliseconds, as produced by Ti2TimeConverter in the V2R3 sensor wrapper.
         */
        private final Long ts;

        public HyTertiarySensorDataValueWrapper(String value, Long ts) {
            this.value = value;
            this.ts = ts;
        }

        public Long getTs() {
            return this.ts;
        }

        public String getValue() {
            return this.value;
        }
    }

    public abstract static class HyTertiarySensorDataWrapper implements SchemaVersionProvider {

        /**
         * Source given at construction; subclasses pass it on to the nested wrappers and manual
         * data they build.
         */
        private final String source;

        public HyTertiarySensorDataWrapper(final String source) {
            this.source = source;
        }

        public abstract Integer getAID();

        public abstract List<HyTertiarySensorDataValueWrapper> getData();

        public abstract String getDeviceId();

        public abstract Wgs84Position getGpsPosition();

        /**
         * Returns every manual reading attached to the sensor record, whereas the meter-data
         * wrapper returns a single one; subclasses narrow T to their concrete type.
         */
        public abstract <T extends IzarMeterData> List<T> getMan();

        public abstract Map<String, String> getMetaData();

        public abstract Double getRssi();

        public abstract Double getSnr();

        public String getSource() {
            return this.source;
        }

        public abstract EnumIzarRawDataType getT();

        public abstract String getType();
    }

    public abstract static class HyTertiaryCustomMeterDataWrapper implements SchemaVersionProvider {

        private final String source;

        public HyTertiaryCustomMeterDataWrapper(final String source) {
            this.source = source;
        }

        public abstract List<String> getData();

        public abstract Map<String, String> getMetaData();

        public String getSource() {
            return this.source;
        }

        public abstract String getType();
    }

    public abstract static class HyTertiaryMeterDataWrapper implements SchemaVersionProvider {

        private final String source;

        public HyTertiaryMeterDataWrapper(final String source) {
            this.source = source;
        }

        public abstract String getAlm();

        public abstract HyTertiaryCustomMeterDataWrapper getCustom();

        public abstract Wgs84Position getGpsPosition();

        /**
         * A single manual reading or null; subclasses narrow T to their concrete type.
         */
        public abstract <T extends IzarMeterData> T getMan();

        public abstract String getMb();

        public abstract Integer getModuleId();

        public abstract Integer getPos();

        public abstract String getRa();

        public abstract HyTertiaryReceptionValue getRecType();

        public abstract Double getRecVal();

        public String getSource() {
            return this.source;
        }

        public abstract Long getTime();
    }
}
