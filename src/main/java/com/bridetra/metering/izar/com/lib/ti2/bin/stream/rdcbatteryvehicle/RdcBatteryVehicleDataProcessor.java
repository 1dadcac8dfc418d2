/*
 * Builds a semantic meter reading from one binary data segment, using the receiver address for the
 * device id and the context's import date for the timestamp. Temperature and battery capacity are
 * added as quantities only when present. For RDC_BAT devices, the nested enum turns the status
 * byte into one event per matching alarm. Null is returned when the date or address is missing, or
 * when both the value and event collections are null.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin.stream.rdcbatteryvehicle;

import com.bridetra.metering.izar.com.lib.ti2.bin.IBinData;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarSystemDevices;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarSemanticMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticEvent;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic.IzarSemanticQuantity;

import java.util.ArrayList;
import java.util.List;

public final class RdcBatteryVehicleDataProcessor
{
    private RdcBatteryVehicleDataProcessor()
    {

    }

    public static IzarMeterData processStaticDataSegment(final IBinData binData,
                                                         final IzarDataContext dataContext,
                                                         final EnumIzarSystemDevices enumIzarSystemDevices)
    {
        // The device id and timestamp come from these two inputs, so no reading is built without
        // both.
        if ((dataContext.getImportGenDate() == null) || (binData.getReceiverIdentificationAddress() == null))
        {
            return null;
        }

        final IzarSemanticMeterData izarSemanticMeterData = new IzarSemanticMeterData(binData.getDataSchema());

        izarSemanticMeterData.setDeviceId(binData.getReceiverIdentificationAddress().getUid());
        izarSemanticMeterData.setTimestamp(dataContext.getImportGenDate().getTime());

        if (binData.getDeviceTemperature() != null)
        {
            izarSemanticMeterData.addValue(new IzarSemanticQuantity(
                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.TEMPERATURE).getUid(), binData.getDeviceTemperature(), 0, "°C"));
        }

        if (binData.getBatteryCapacity() != null)
        {
            izarSemanticMeterData.addValue(new IzarSemanticQuantity(
                    new SemanticValueMioty(SemanticValueMioty.EnumDescription.REMAINING_BATTERY).getUid(), binData.getBatteryCapacity(), 0, "%"));
        }

        // Only RDC_BAT devices get alarm events; other device types carry just the two optional
        // quantities.
        if (enumIzarSystemDevices == EnumIzarSystemDevices.RDC_BAT)
        {
            // determineAlarms never returns null, so a missing status byte simply adds no events.
            for (RdcBatteryVehicleAlarm alarm : RdcBatteryVehicleAlarm.determineAlarms(binData.getStatusByte()))
            {
                izarSemanticMeterData.addEvent(new IzarSemanticEvent(alarm.getAlarmState()));
            }
        }

        // The null checks on values and events decide whether the reading is returned or discarded
        // as empty.
        return (izarSemanticMeterData.getValues() != null || izarSemanticMeterData.getEvents() != null) ? izarSemanticMeterData : null;
    }

    public enum RdcBatteryVehicleAlarm
    {
        /**
         * The meter housing was opened
         */
        HOUSING_OPENING_DETECTED(new HexString("00 01"), "housing_opening_detected"),

        /**
         * A motion of the meter was detected
         */
        MOTION_DETECTED(new HexString("00 02"), "motion_detected"),

        /**
         * External power detected
         */
        EXTERNAL_POWER_DETECTED(new HexString("00 04"), "external_power_detected");

        /**
         * Compared against the status byte after masking; each constant uses a different single
         * mask.
         */
        private final HexString bitMask;
        /**
         * Becomes the state string of the IzarSemanticEvent created for the alarm.
         */
        private final String alarmState;

        RdcBatteryVehicleAlarm(final HexString bitMask, final String alarmState)
        {
            this.bitMask = bitMask;
            this.alarmState = alarmState;
        }

        /**
         * Tests every constant in declaration order, so the list keeps that order. Example: if
         * status 00 03 masked with 00 01 and with 00 02 reproduces each mask, but masked with 00
         * 04 does not, the result is [HOUSING_OPENING_DETECTED, MOTION_DETECTED].
         */
        public static List<RdcBatteryVehicleAlarm> determineAlarms(HexString statusByte)
        {
            final List<RdcBatteryVehicleAlarm> alarms = new ArrayList<>();

            if (statusByte != null)
            {
                for (RdcBatteryVehicleAlarm alarm : RdcBatteryVehicleAlarm.values())
                {
                    if (alarm.isActive(statusByte))
                    {
                        alarms.add(alarm);
                    }
                }
            }

            return alarms;
        }

        /**
         * Active when the masked status equals the mask itself, compared as whole HexString
         * values.
         */
        private boolean isActive(HexString statusByte)
        {
            return bitMask.equals(HexString.getMasked(statusByte, bitMask));
        }

        public final String getAlarmState()
        {
            return alarmState;
        }
    }
}
