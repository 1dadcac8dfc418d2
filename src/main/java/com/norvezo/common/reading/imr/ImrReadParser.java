/*
 * Turns radio packets into read records and derives alarm state from the tamper list in a read's
 * extended JSON. The static fromPacket builds a fresh ReadEntity from a packet. The instance
 * methods parse the stored extended data into ImrJsonData and map each recognised tamper with a
 * nonzero value to an Alarm; isAlarmed and isCriticalAlarmed then test that list. The serial, MIU,
 * leak and FDR getters return null, and onParseExtendedData does nothing.
 */
package com.norvezo.common.reading.imr;

import Itron.Mobile.Radio.AndroidService.IPacket;

import android.location.Location;
import android.os.RemoteException;

import com.google.common.collect.Sets;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.JsonReadParser;
import com.norvezo.common.reading.imr.json.ImrJsonData;
import com.norvezo.common.reading.imr.json.ImrTamper;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImrReadParser extends JsonReadParser<ImrJsonData> {

    public ImrReadParser(Route route, ReadEntity entity, MeterType meterType, CollectionMethod wakeUpAllWeek) {
        super(ImrJsonData.class, route, entity, meterType, wakeUpAllWeek);
    }

    /**
     * Matched against Alarm.name. All seven names are also IMRAlarms constants, so each can pass
     * the filter in getAlarms.
     */
    Set<String> IMR_CRITICAL_ALARMS = Sets.newHashSet(
            "CriticalAlarm",
            "LowBattery",
            "FatalMeterError",
            "CutCable",
            "ExtendedTamper",
            "InversionTamper",
            "RemovalTamper"
    );

    /**
     * Serves as the list of tamper names that getAlarms accepts; a name missing here is dropped
     * even when its value is nonzero.
     */
    public enum IMRAlarms {
        AirInPipe,
        CriticalAlarm,
        CutCable,
        ExtendedTamper,
        FatalMeterError,
        HighFlowAlarm,
        HighTempAlarm,
        InversionTamper,
        LastGoodRead,
        LastIntervalIsSum,
        LeakDetected,
        LossOfPhase,
        LowBattery,
        MagneticTamper,
        NonFatalMeterError,
        PersistentCriticalAlarm,
        ProverMode,
        RegisterCommunicationError,
        RemovalTamper,
        ReverseFlow,
        ReverseRotation,
        TemperatureCorrected,
        ValveLifeStatus,
        ValveOverrideState;

        /**
         * Filled once when the enum class loads. Lookup is exact and case-sensitive, and an
         * unknown name gives null instead of the exception that valueOf would throw.
         */
        private static final Map<String, IMRAlarms> nameToValueMap = new HashMap<>();
        static {
            for (IMRAlarms alarm : EnumSet.allOf(IMRAlarms.class)) {
                nameToValueMap.put(alarm.name(), alarm);
            }
        }

        public static IMRAlarms fromName(String name) {
            return nameToValueMap.get(name);
        }
    }



    /**
     * Scales the packet index only when the multiplier differs from 1.0, and the long cast
     * truncates toward zero. For example, index 1234 with multiplier 0.1 gives about 123.4 and
     * stores 123. RemoteException from the packet's remote calls passes to the caller.
     */
    public static ReadEntity fromPacket(int mid, IPacket packet, Location location, double multiplier) throws RemoteException {

        ReadEntity readEntity = new ReadEntity();

        if (multiplier != 1.0d) {
            readEntity.setIndexL((long)((double)packet.getIndex() * multiplier));
        } else {
            readEntity.setIndexL(packet.getIndex());
        }
        readEntity.setMid(mid);
        readEntity.putLocation(location);
        readEntity.setExtended(packet.getPacketJson().getBytes());
        readEntity.setReadType(ReadType.ItronScm);

        return readEntity;
    }


    /**
     * Only ExtendedTamper and CutCable are classed as tamper, and LastGoodRead as not an alarm.
     * Every other name maps to unknown, including critical ones such as LowBattery. The second
     * Alarm argument is false in every case.
     */
    public Alarm getAlarmByName(String alarmString) {
        Alarm alarm;
        switch (alarmString) {
            case "ExtendedTamper":
            case "CutCable":
                alarm = new Alarm(alarmString, false, UnifiedAlarm.tamper);
                break;
            case "LastGoodRead":
                alarm = new Alarm(alarmString, false, UnifiedAlarm.not_an_alarm);
                break;
            default:
                alarm = new Alarm(alarmString, false, UnifiedAlarm.unknown);
                break;
        }
        return alarm;
    }

    @Override
    public List<Alarm> getAlarms() {
        List<Alarm> alarms = new ArrayList<>();
        // Re-parses the extended JSON on every call. A tamper is kept only when its name is an
        // IMRAlarms constant and its value is above zero.
        ImrJsonData json = gson.fromJson(getExtendedAsJson(), ImrJsonData.class);
        for (ImrTamper tamper : json.getTampers()) {
            if (IMRAlarms.fromName(tamper.getName()) != null && tamper.getValue() > 0)
                alarms.add(getAlarmByName(tamper.getName()));
        }
        return alarms;
    }

    @Override
    public List<Integer> getLeaks() {
        return null;
    }

    @Override
    public Fdrs getFdrs() {
        return null;
    }

    @Override
    public String getMeterSerial() {
        return null;
    }

    @Override
    public String getMiu() {
        return null;
    }


    @Override
    public void onParseExtendedData(ImrJsonData parsedJson) {

    }

    @Override
    public boolean getCanResetAlarm() {
        return false;
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }


    @Override
    public boolean isAlarmed() {
        // Entries from getAlarms count here, except LastGoodRead, which maps to not_an_alarm.
        return getReadEntity().getTamper() || getReadEntity().getRelease() || getReadEntity().getLeak() || getReadEntity().getBackflow() || hasRealAlarm();
    }

    /**
     * Stops at the first entry not named LastGoodRead; an empty list gives false.
     */
    private boolean hasRealAlarm() {
        for (Alarm alarm : getAlarms()) {
            if (!"LastGoodRead".equals(alarm.name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCriticalAlarmed() {
        boolean result = false;
        // Criticality uses the fixed IMR_CRITICAL_ALARMS set, with no per-route setting. For
        // example, a LowBattery tamper with value 1 makes the read critical even though
        // getAlarmByName labels it unknown.
        for (Alarm alarm : getAlarms()) {
            if (IMR_CRITICAL_ALARMS.contains(alarm.name)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
