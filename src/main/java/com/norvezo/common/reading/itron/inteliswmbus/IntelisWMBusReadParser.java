/*
 * Turns the "IntelisData" part of an Intelis wireless M-Bus read's extended JSON into a litre
 * index, alarm flags on the read entity, an MIU and a critical-alarm flag. onParseExtendedData
 * first sets the critical flag from the route's critical alarm names, or the default set when the
 * route has none. It then takes the index from Volume, or failing that from CurrentFlow's Value.
 * When an index is found, it sets detection, tamper, leak and backflow flags by matching the alarm
 * names against the static predicates. getFilteredAlarms re-reads the JSON on every call and also
 * sets the MIU, so getMiu stays null until alarms have been read once.
 */
package com.norvezo.common.reading.itron.inteliswmbus;

import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ExtendedReadParser;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntelisWMBusReadParser extends ExtendedReadParser {

    private boolean criticalAlarm;

    private String miuSerialNumber;

    public IntelisWMBusReadParser(Route route, ReadEntity re, MeterType type, CollectionMethod cm) {
        super(route, re, type, cm);
    }

    /**
     * Name predicates used to derive the read flags; all match exact names, except detection,
     * which ignores case.
     */
    public static boolean isBackflowAlarm(Alarm alarm)    { return alarm.name.equals("BackflowAlarm") || alarm.name.equals("D1DailyBackflowAlarm") || alarm.name.equals("DailyBackflowAlarm") || alarm.name.equals("MonthlyBackflowAlarm"); }
    public static boolean isDetectionAlarm(Alarm alarm)   { return alarm.name.equalsIgnoreCase("DetectionAlarm"); }
    public static boolean isLeakAlarm(Alarm alarm)        { return alarm.name.equals("LeakAlarm") || alarm.name.equals("DailyLeakageAlarm") || alarm.name.equals("MonthlyLeakageAlarm"); }
    public static boolean isTamperAlarm(Alarm alarm)      { return alarm.name.equals("Tamper") || alarm.name.equals("MemorizedRemovalAlarm") || alarm.name.equals("RealTimeRemoveAlarm"); }

    /**
     * Only a few names get a specific unified category; for example, both DailyAirInPipeAlarm and
     * MonthlyAirInPipeAlarm map to air_in_pipe, and every other name maps to unknown.
     */
    private Alarm getAlarmByName(String name) {
        UnifiedAlarm unified;
        switch (name) {
            case "CurrentYearYearlyVolumeBelowThresholdAlarm": unified = UnifiedAlarm.volume_too_low; break;
            case "RealTimeRemoveAlarm": unified = UnifiedAlarm.tamper; break;
            case "DailyBackflowAlarm": unified = UnifiedAlarm.backflow; break;
            case "DailyLeakageAlarm": unified = UnifiedAlarm.leak; break;
            case "MonthlyAirInPipeAlarm":
            case "DailyAirInPipeAlarm": unified = UnifiedAlarm.air_in_pipe; break;
            default: unified = UnifiedAlarm.unknown; break;
        }
        return new Alarm(name, false, unified);
    }

    /**
     * A null filter keeps every active alarm; a non-null filter keeps only names it contains.
     * Duplicate names collapse into one map entry.
     */
    private List<Alarm> getFilteredAlarms(Set<String> filter) {

        HashMap<String, Boolean> tmpalarms = new HashMap<>();
        JsonObject extended = getExtendedAsJson();
        JsonObject intelisData = extended.getAsJsonObject("IntelisData");

        // Side effect: each alarm lookup overwrites the MIU with the current DeviceId.
        miuSerialNumber = Conversion.getJsonString(intelisData, "DeviceId");

        // computed flags are recorded as inactive entries and never reported
        if (getReadEntity().getBackflow())
            tmpalarms.put("ComputedBackflow", false);
        if (getReadEntity().getLeak())
            tmpalarms.put("ComputedLeakage", false);

        String strAlarms = Conversion.getJsonString(intelisData, "DataAlarms");
        if (StringUtils2.notNullOrEmpty(strAlarms)) {
            // Splits on a comma plus an optional space and drops "None" in any case, so
            // "LeakAlarm, None" yields only LeakAlarm.
            String[] astr = strAlarms.split(", ?");
            for(String at : astr)
                if (!"None".equalsIgnoreCase(at))
                    tmpalarms.put(at, true);
        }

        ArrayList<Alarm> alarms = new ArrayList<>(tmpalarms.size());
        for (Map.Entry<String, Boolean> entry : tmpalarms.entrySet()) {
            // Skips the false entries, so the computed markers are dropped unless a DataAlarms
            // token of the same name set them to true.
            if (entry.getValue() != null && !entry.getValue()) continue;
            if (filter != null && !filter.contains(entry.getKey())) continue;
            alarms.add(getAlarmByName(entry.getKey()));
        }

        return alarms;
    }


    // public accessors ================================================================================================

    @Override public String getMiu() { return miuSerialNumber; }

    @Override public String getMeterSerial() { return null; }

    @Override public boolean getCanResetAlarm() { return false; }

    /**
     * Returns null rather than an empty Fdrs.
     */
    @Override public Fdrs getFdrs() { return null; }

    @Override public List<Integer> getLeaks() { return null; }

    @Override public boolean isAlarmed() { return getAlarms().size() > 0; }

    @Override public boolean isCriticalAlarmed() { return criticalAlarm; }

    @Override public List<Alarm> getAlarms() { return getFilteredAlarms(null); }

    @Override public boolean isLegacyWakeUpAllWeek() { return false; }


    // onParseExtendedData =============================================================================================

    @Override
    public void onParseExtendedData() {
        JsonObject extended = getExtendedAsJson();

        // Without extended data the read entity and the parser state stay untouched.
        if (extended == null) return;

        JsonObject intelisData = extended.getAsJsonObject("IntelisData");

        Set<String> filter = route.criticalAlarms();
        if(filter.size() <= 0)
            filter = ItronBaseReadParser.DEFAULT_CRITICAL_ALARMS;
        // Besides setting the flag, this first alarm pass also fills miuSerialNumber.
        criticalAlarm = getFilteredAlarms(filter).size() > 0;

        JsonObject volume = intelisData.getAsJsonObject("Volume");
        // if not present, fall back to the current flow value
        if (volume == null)
            volume = (JsonObject) Conversion.getJsonElement(intelisData, "CurrentFlow", "Value");

        // The read flags below are only updated when an index was found; an encrypted read keeps
        // its earlier flags.
        if (volume != null) {
            long vli = ItronBaseReadParser.litreValue(volume);
            getReadEntity().setIndexL(vli);

            // Set corresponding read flags based on received alarms
            Collection<Alarm> alarms = getAlarms();
            // For example, DataAlarms "RealTimeRemoveAlarm, DailyLeakageAlarm" sets tamper and
            // leak true, and detection and backflow false.
            getReadEntity().setDetectionalarm(alarms.stream().anyMatch(IntelisWMBusReadParser::isDetectionAlarm));
            getReadEntity().setTamper(alarms.stream().anyMatch(IntelisWMBusReadParser::isTamperAlarm));
            getReadEntity().setLeak(alarms.stream().anyMatch(IntelisWMBusReadParser::isLeakAlarm));
            getReadEntity().setBackflow(alarms.stream().anyMatch(IntelisWMBusReadParser::isBackflowAlarm));
        }
        else {
            addTag("wmbus-encrypted-read");
            getReadEntity().setReadType(ReadType.Skip);
        }
    }

}
