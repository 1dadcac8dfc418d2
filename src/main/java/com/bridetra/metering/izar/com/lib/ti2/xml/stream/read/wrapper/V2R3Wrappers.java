/*
 * Adapts the v2r3 XML entities to the schema-independent wrappers: meter data, sensor data and the
 * optional custom block each get a wrapper that reads the wrapped entity again on each getter
 * call. Times given in TI2 seconds become milliseconds through Ti2TimeConverter, option lists
 * become maps, positions become Wgs84Position, and manual readings are rebuilt as
 * IzarLegacyManualMeterData by handleManualData. Apart from the entity, the source and the sensor
 * device id, the wrappers hold no state.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmCustomMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmHexByteValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMan;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmManValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmOption;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumIzarRawDataType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.IzarLegacyManualMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegram;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy.ManualTelegramValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper implementations for Version 2R3.
 */
public class V2R3Wrappers extends HyTertiaryWrappers {

    // helper static methods
    public static V2R3MeterData of(DmMeterData input, String source) {
        // Entry point for a meter-data record; the source is kept and handed to any custom or
        // manual data derived from it.
        return new V2R3MeterData(input, source);
    }

    public static V2R3SensorData of(DmSensorData input, String source, String deviceId) {
        // The caller supplies deviceId instead of it being read from the entity, and it replaces
        // the device id on every manual reading that getMan returns.
        return new V2R3SensorData(input, source, deviceId);
    }

    /**
     * Turns one DmMan block into a legacy manual reading, and null input gives null. ts is the TI2
     * time in seconds and becomes the timestamp of both the telegram data and the returned object.
     */
    private static IzarLegacyManualMeterData handleManualData(DmMan man, String source, String ts) {

        if (man == null) {
            return null;
        }

        final ManualTelegram mt = new ManualTelegram();
        final ManualTelegramData mbd = new ManualTelegramData();
        mbd.setDeviceIdById(man.getDeviceId());
        mbd.setSourceId(source);
        final long LTS = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(ts);
        mbd.setTimestampByValue(LTS);

        // Each DmManValue becomes one ManualTelegramValue in entity order; an empty list yields
        // telegram data with no values.
        for (DmManValue dmv : man.getValues()) {

            final ManualTelegramValue mtv = new ManualTelegramValue();

            mtv.setDimensionId(dmv.getDimension());
            mtv.addDimensionExtension(dmv.getDimensionExtension());
            // A missing exponent, function field, storage number or tariff defaults to 0.
            final int exponent = ((dmv.getExponent() != null) ? dmv.getExponent() : 0);
            final int function = ((dmv.getFunctionField() != null) ? dmv.getFunctionField() : 0);
            final int storageNo = ((dmv.getStorageNumber() != null) ? dmv.getStorageNumber() : 0);
            final int tariff = ((dmv.getTariff() != null) ? dmv.getTariff() : 0);

            mtv.setExponent(exponent);
            mtv.setFunctionField(function);
            mtv.setStorageNumber(storageNo);
            mtv.setTariffNumber(tariff);
            mtv.setUnitId(dmv.getUnit());
            mtv.addUnitExtension(dmv.getUnitExtension());
            mtv.setFormatted(dmv.getValue());

            // Only time points with a storage number above zero are rewritten as dates. For
            // example, storage number 1 with dimension TIMEPOINT is converted, while storage
            // number 0 keeps its raw formatted value and exponent. This step must come after
            // setFormatted and setExponent because the helper reads both.
            if (storageNo > 0 && TIME_POINT.equals(dmv.getDimension())) {
                handleDueDateTimepointForManualData(mtv);
            }

            mbd.addManualTelegramValue(mtv);
        }

        mt.setMbd(mbd);

        // The serial number and schema version go into the constructor; the device id, telegram
        // type, media type, medium and timestamp are set afterwards.
        final IzarLegacyManualMeterData imd = new IzarLegacyManualMeterData(mt, man.getSerialNo(),
                EnumTi2Schema.VERSION_2R3);
        imd.setDeviceId(man.getDeviceId());
        imd.setTelegramType(EnumTelegramType.MANUAL);
        imd.setMediaType(EnumMediaType.Manual_Reading.getFullString());
        // The medium is taken from the DmMan device type.
        imd.setMedium(man.getDeviceType());
        imd.setTimestamp(LTS);
        return imd;
    }

    private static Wgs84Position parseGps(final DmPositionWgs84 gps) {

        if (gps == null) {
            return null;
        }
        return new Wgs84Position(gps.getLatitude(), gps.getLongitude(), gps.getElevation());
    }

    /**
     * Duplicate option names keep the last value because HashMap.put replaces earlier entries; an
     * empty list gives an empty map.
     */
    private static Map<String, String> parseOption(final List<DmOption> options) {

        final Map<String, String> map = new HashMap<>();
        for (DmOption option : options) {
            map.put(option.getName(), option.getValue());
        }
        return map;
    }

    public static class V2R3CustomData extends HyTertiaryCustomMeterDataWrapper {

        private final DmCustomMeterData customMeterData;

        public V2R3CustomData(DmCustomMeterData input, String source) {
            super(source);
            this.customMeterData = input;
        }

        @Override
        public List<String> getData() {
            return this.customMeterData.getData();
        }

        @Override
        public Map<String, String> getMetaData() {
            // The map is rebuilt from the option list on each call.
            return parseOption(this.customMeterData.getMetaData());
        }

        @Override
        public String getType() {
            return this.customMeterData.getType();
        }

        @Override
        public EnumTi2Schema schema() {
            return EnumTi2Schema.VERSION_2R3;
        }
    }

    public static class V2R3SensorData extends HyTertiarySensorDataWrapper {

        private final DmSensorData sensorData;
        private final String deviceId;

        public V2R3SensorData(DmSensorData input, String source, String deviceId) {
            super(source);
            this.sensorData = input;
            this.deviceId = deviceId;
        }

        @Override
        public Integer getAID() {
            return this.sensorData.getM();
        }

        @Override
        public List<HyTertiarySensorDataValueWrapper> getData() {
            final List<HyTertiarySensorDataValueWrapper> dataList = new ArrayList<>();
            // Each hex value keeps its string and gets its own timestamp converted to
            // milliseconds; the order follows the entity list, and a new list is built on each
            // call.
            for (DmHexByteValue data : this.sensorData.getData()) {
                final HyTertiarySensorDataValueWrapper tsdw = new HyTertiarySensorDataValueWrapper(data.getValue(),
                        Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(data.getTs()));
                dataList.add(tsdw);
            }
            return dataList;
        }

        @Override
        public String getDeviceId() {
            return this.deviceId;
        }

        @Override
        public Wgs84Position getGpsPosition() {

            return parseGps(this.sensorData.getGpsPosition());
        }

        @Override
        public List<IzarLegacyManualMeterData> getMan() {
            final List<IzarLegacyManualMeterData> man = new ArrayList<>();
            // Each DmMan is converted with its own timestamp, not one from the sensor record.
            for (DmMan data : this.sensorData.getMan()) {
                final IzarLegacyManualMeterData manualData = handleManualData(data, getSource(), data.getTs());
                // Null results are skipped, so the list can hold fewer entries than the entity.
                if (manualData != null) {
                    manualData.setMediaType(EnumMediaType.Manual_Reading.getFullString());
                    // Replaces the device id taken from the DmMan with the one given to this
                    // wrapper.
                    manualData.setDeviceId(this.deviceId);
                    man.add(manualData);
                }
            }
            return man;
        }

        @Override
        public Map<String, String> getMetaData() {
            return parseOption(this.sensorData.getMetaData());
        }

        @Override
        public Double getRssi() {
            return this.sensorData.getRssi();
        }

        @Override
        public Double getSnr() {
            return this.sensorData.getSnr();
        }

        @Override
        public EnumIzarRawDataType getT() {

            // Maps the entity enum to EnumIzarRawDataType by constant name.
            return EnumIzarRawDataType.parse(this.sensorData.getT().name());
        }

        @Override
        public String getType() {
            return this.sensorData.getType();
        }

        @Override
        public EnumTi2Schema schema() {
            return EnumTi2Schema.VERSION_2R3;
        }
    }

    public static final class V2R3MeterData extends HyTertiaryMeterDataWrapper {

        private final DmMeterData meterData;

        public V2R3MeterData(DmMeterData meterData, String source) {
            super(source);
            this.meterData = meterData;
        }

        @Override
        public final String getAlm() {
            return this.meterData.getAlm();
        }

        @Override
        public final HyTertiaryCustomMeterDataWrapper getCustom() {
            // A missing custom block gives null; otherwise a new wrapper that shares this record's
            // source is built on each call.
            if (this.meterData.getCustom() == null) {
                return null;
            }
            return new V2R3CustomData(this.meterData.getCustom(), getSource());
        }

        @Override
        public final Wgs84Position getGpsPosition() {
            return parseGps(this.meterData.getGpsPosition());
        }

        @SuppressWarnings("unchecked")
        @Override
        public final IzarLegacyManualMeterData getMan() {
            // The manual reading is stamped with the meter record's time, and a missing man block
            // gives null.
            return handleManualData(this.meterData.getMan(), getSource(), this.meterData.getTime());
        }

        @Override
        public final String getMb() {
            return this.meterData.getMb();
        }

        @Override
        public final Integer getModuleId() {
            if (this.meterData.getModuleId() == null) {
                return null;
            }
            // Null module id stays null; any other value is narrowed with intValue.
            return this.meterData.getModuleId().intValue();
        }

        @Override
        public final Integer getPos() {
            return this.meterData.getPos().intValue();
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
            return HyTertiaryReceptionValue.valueOf(this.meterData.getRecType().name());
        }

        @Override
        public final Double getRecVal() {
            return this.meterData.getRecVal();
        }

        @Override
        public final Long getTime() {
            // The record time in TI2 seconds becomes milliseconds.
            return Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(this.meterData.getTime());
        }

        @Override
        public final EnumTi2Schema schema() {
            return EnumTi2Schema.VERSION_2R3;
        }
    }
}
