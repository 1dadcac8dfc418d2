package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMan;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmManValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSensorData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.Wgs84Position;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumIzarRawDataType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.EnumMediaType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticQuantity;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2R5Wrappers extends HyTertiaryWrappers {

    /**
     * Groups manual values by time, with one IzarSemanticMeterData per distinct time string, each
     * marked MANUAL. Values without a historical time go under historicTimestamp. A null man
     * returns null, which the caller skips. The collection's order follows the HashMap, not the
     * input order.
     */
    private static Collection<IzarSemanticMeterData> handleManualData(DmMan man, String source, String historicTimestamp) {
        if (man == null)
            return null;

        final Map<String, IzarSemanticMeterData> dataPerHistoric = new HashMap<>();

        for (DmManValue manValue : man.getValues()) {
            if (manValue.getHistoricalTime() == null) {
                // Values that have no historical time of their own share the entry keyed by the
                // caller's timestamp.
                IzarSemanticMeterData manData = dataPerHistoric.get(historicTimestamp);
                if (manData == null) {
                    manData = new IzarSemanticMeterData(EnumTi2Schema.VERSION_2R5);
                    dataPerHistoric.put(historicTimestamp, manData);
                    // Timestamp and telegram type are set only when the entry is created. Later
                    // values with the same time string are appended to it.
                    manData.setTimestamp(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(historicTimestamp));
                    manData.setTelegramType(EnumTelegramType.MANUAL);
                }

                // Double.parseDouble throws NumberFormatException on a non-numeric value, so one
                // bad entry aborts the whole DmMan.
                manData.addValue(new IzarSemanticQuantity(manValue.getValue().getKey(), Double.parseDouble(manValue.getValue().getValue()),
                        0, manValue.getUnit()));
            } else {
                final String historicalTime = manValue.getHistoricalTime();

                IzarSemanticMeterData manData = dataPerHistoric.get(historicalTime);
                if (manData == null) {
                    manData = new IzarSemanticMeterData(EnumTi2Schema.VERSION_2R5);
                    dataPerHistoric.put(historicalTime, manData);
                    manData.setTimestamp(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(historicalTime));
                    manData.setTelegramType(EnumTelegramType.MANUAL);
                }

                manData.addValue(new IzarSemanticQuantity(manValue.getValue().getKey(), Double.parseDouble(manValue.getValue().getValue()),
                        0, manValue.getUnit()));
            }
        }

        // Returns the map's value view, so the order is unspecified.
        return dataPerHistoric.values();
    }

    public static V2R5SensorData of(DmSensorData sensorData, String source, String deviceIdOverride) {
        return new V2R5SensorData(sensorData, source, deviceIdOverride);
    }

    /**
     * Adapts one v2r5 DmSensorData to the HyTertiary wrapper. getDeviceId returns the constructor
     * argument as given and never reads it from sensorData.
     */
    public static class V2R5SensorData extends HyTertiarySensorDataWrapper {

        private final DmSensorData sensorData;

        private final String deviceId;

        public V2R5SensorData(DmSensorData sensorData, String source, String deviceId) {
            super(source);
            this.sensorData = sensorData;
            this.deviceId = deviceId;
        }

        @Override
        public Integer getAID() {
            return sensorData.getAID();
        }

        @Override
        public List<HyTertiarySensorDataValueWrapper> getData() {
            final List<HyTertiarySensorDataValueWrapper> values = new ArrayList<>();

            // Always a single entry. Seconds come from ts, plus ms when present.
            values.add(new HyTertiarySensorDataValueWrapper(sensorData.getData(), Ti2TimeConverter
                    .getMillisecondsFromTi2TimeSecondsAndNullableMillis(sensorData.getTs(), sensorData.getMs())));

            return values;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public Wgs84Position getGpsPosition() {
            return parseGps(sensorData.getGpsPosition());
        }

        @Override
        public List<IzarSemanticMeterData> getMan() {
            final List<IzarSemanticMeterData> measurements = new ArrayList<>();

            // Each DmMan uses the sensor's ts as the time for values without their own. Every
            // resulting entry is stamped with this wrapper's device id and the Manual_Reading
            // media type.
            for (DmMan dmMan : sensorData.getMan()) {
                Collection<IzarSemanticMeterData> parsed = handleManualData(dmMan, getSource(), sensorData.getTs());

                if (parsed != null) {
                    for (IzarMeterData man : parsed) {
                        man.setDeviceId(deviceId);
                        man.setMediaType(EnumMediaType.Manual_Reading.getFullString());
                    }
                    measurements.addAll(parsed);
                }
            }
            return measurements;
        }

        @Override
        public Map<String, String> getMetaData() {
            return parseTaggedValues(sensorData.getMetaData());
        }

        @Override
        public Double getRssi() {
            return sensorData.getRssi();
        }

        @Override
        public Double getSnr() {
            return sensorData.getSnr();
        }

        @Override
        public EnumIzarRawDataType getT() {
            // Maps the type shortcut, and for some media also the phy string, to a raw data type.
            // An unknown shortcut gives UNSUPPORTED.
            final EnumMediaType mediaType = EnumMediaType.findByShortCut(sensorData.getType());

            if (mediaType == null) {
                return EnumIzarRawDataType.UNSUPPORTED;
            }

            switch (mediaType) {
                case Wired_M_Bus:
                    return EnumIzarRawDataType.MW;
                case Wireless_M_Bus:
                    // Comparisons are exact and case-sensitive. A null or unlisted phy falls
                    // through to MRCA, the same result as "C1".
                    if ("T1".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRT;
                    } else if ("C1".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRCA;
                    } else if ("R4".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRR4;
                    } else if ("R4P".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRR4P;
                    } else if ("L1C".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRL;
                    } else {
                        return EnumIzarRawDataType.MRCA;
                    }
                case HyGroupIrDA:
                    return EnumIzarRawDataType.DMHG;
                case Manual_Reading:
                    return EnumIzarRawDataType.MAN;
                case Wireless_M_Bus_MAC:
                    if ("ULS1".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANS1;
                    } else if ("ULS2".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANS2;
                    } else if ("ULS3".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANS3;
                    } else if ("ULB1".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANB1;
                    } else if ("ULB2".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANB2;
                    } else if ("ULB3".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANB3;
                    } else if ("ULB4".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRLPWANB4;
                    }
                    // Any phy other than the seven listed, null included, gives MRLPWAN.
                    return EnumIzarRawDataType.MRLPWAN;
                case Mioty_Fixed_MAC:
                    return EnumIzarRawDataType.IM;
                case Mioty_Variable_MAC:
                    // Only "L1C" is mapped here. Every other phy is UNSUPPORTED.
                    if ("L1C".equals(sensorData.getPhy())) {
                        return EnumIzarRawDataType.MRL;
                    } else {
                        return EnumIzarRawDataType.UNSUPPORTED;
                    }
                case LoRaWAN:
                    return EnumIzarRawDataType.LORA;
                case LoRaWAN_Raw:
                    return EnumIzarRawDataType.LORA_RAW;
                // Media types without their own case are treated as MRCA.
                default:
                    return EnumIzarRawDataType.MRCA;
            }
        }

        @Override
        public String getType() {
            return sensorData.getType();
        }

        @Override
        public EnumTi2Schema schema() {
            return EnumTi2Schema.VERSION_2R5;
        }
    }

    /**
     * A null position gives null. Otherwise latitude, longitude and elevation are passed over
     * unchanged.
     */
    private static Wgs84Position parseGps(DmPositionWgs84 gpsPosition) {
        if (gpsPosition == null)
            return null;

        return new Wgs84Position(gpsPosition.getLatitude(), gpsPosition.getLongitude(), gpsPosition.getElevation());
    }

    /**
     * On a duplicate key the later entry overwrites the earlier one. A null list throws
     * NullPointerException.
     */
    private static Map<String, String> parseTaggedValues(List<DmTaggedValue> taggedValues) {
        final Map<String, String> map = new HashMap<>();

        for (DmTaggedValue value : taggedValues) {
            map.put(value.getKey(), value.getValue());
        }

        return map;
    }
}
