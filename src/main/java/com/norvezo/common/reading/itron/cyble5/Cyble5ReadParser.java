/*
 * Interprets the Cyble5Data object in a read's extended JSON. It sets the read's index and alarm
 * flags, lists alarms from a comma-separated text field, and rebuilds monthly FDR and leakage
 * histories. onParseExtendedData fills the ReadEntity from the volume and from getAlarms, whose
 * entries the four static classifiers sort into detection, tamper, leak and backflow flags.
 * isAlarmed and isCriticalAlarmed later read those flags and build the alarm list again. Critical
 * alarm names come from the route, or from a shared default set when the route supplies none.
 */
package com.norvezo.common.reading.itron.cyble5;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.FdrRead;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.UnifiedTimeSpan;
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

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cyble5ReadParser extends ExtendedReadParser {

    private static final Logger log = LoggerFactory.getLogger(Cyble5ReadParser.class);

    public Cyble5ReadParser(Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod wakeUpAllWeek) {
        super(route, readEntity, meterType, wakeUpAllWeek);
    }

    /**
     * Matches only the plain, daily and monthly leak names with exact case; YearlyLeakageAlarm is
     * not among them.
     */
    public static boolean isLeakAlarm(Alarm alarm) {
        return alarm.name.equals("LeakAlarm") ||
                alarm.name.equals("DailyLeakageAlarm") ||
                alarm.name.equals("MonthlyLeakageAlarm");
    }

    /**
     * Unlike the other checks, this one ignores case. So "detectionalarm" sets the detection flag,
     * even though getAlarmByName maps that spelling to unknown.
     */
    public static boolean isDetectionAlarm(Alarm alarm) {
        return alarm.name.equalsIgnoreCase("DetectionAlarm");
    }

    /**
     * Exact-case match on the three backflow names, which getAlarmByName maps to
     * backflow_memorized.
     */
    public static boolean isBackflowAlarm(Alarm alarm) {
        return alarm.name.equals("BackflowAlarm") ||
                alarm.name.equals("DailyBackflowAlarm") ||
                alarm.name.equals("MonthlyBackflowAlarm");
    }

    public static boolean isTamperAlarm(Alarm alarm) {
        return alarm.name.equals("Tamper") ||
                alarm.name.equals("MagneticTamperAlarm") ||
                alarm.name.equals("MemorizedRemovalAlarm");
    }


    /**
     * Each name yields a unified kind and, for most names, a time span. DetectionAlarm and the
     * three tamper names get no span, and any unlisted name becomes unknown. Matching is exact, so
     * letter case matters.
     */
    public Alarm getAlarmByName(String alarmString) {
        return switch (alarmString) {
            case "LeakAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.leak, UnifiedTimeSpan.now);
            case "DailyLeakageAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.leak, UnifiedTimeSpan.today);
            case "MonthlyLeakageAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.leak, UnifiedTimeSpan.this_month);
            case "YearlyLeakageAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.leak, UnifiedTimeSpan.this_year);
            case "CurrentYearYearlyVolumeAboveThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_high, UnifiedTimeSpan.this_year);
            case "PreviousYearYearlyVolumeAboveThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_high, UnifiedTimeSpan.previous_year);
            case "MonthlyVolumeAboveThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_high, UnifiedTimeSpan.this_month);
            case "CurrentYearYearlyVolumeBelowThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_low, UnifiedTimeSpan.this_year);
            case "PreviousYearYearlyVolumeBelowThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_low, UnifiedTimeSpan.previous_year);
            case "MonthlyVolumeBelowThresholdAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.volume_too_low, UnifiedTimeSpan.this_month);
            case "BackflowAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.backflow_memorized, UnifiedTimeSpan.in_the_past);
            case "DetectionAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.hardware_fault);
            case "DailyBackflowAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.backflow_memorized, UnifiedTimeSpan.today);
            case "MonthlyBackflowAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.backflow_memorized, UnifiedTimeSpan.this_month);
            case "Tamper", "MagneticTamperAlarm", "MemorizedRemovalAlarm" -> new Alarm(alarmString, false, UnifiedAlarm.tamper_memorized);
            default -> new Alarm(alarmString, false, UnifiedAlarm.unknown);
        };
    }

    @Override
    public List<Alarm> getAlarms() {
        // Keying by name removes duplicates, so "Tamper, Tamper" yields one alarm. The order of
        // the returned list follows the HashMap, not the text.
        Map<String, Boolean> alarms = new HashMap<>();
        // Requires the extended JSON to hold a Cyble5Data object.
        JsonObject payload = getExtendedAsJson().getAsJsonObject("Cyble5Data");
        String dataAlarms = Conversion.getJsonString(payload, "DataAlarms");
        // An empty, missing or literal None field gives no alarms. The split accepts a comma with
        // or without one following space, so "LeakAlarm,Tamper" and "LeakAlarm, Tamper" both give
        // two names.
        if (StringUtils2.notNullOrEmpty(dataAlarms) && !dataAlarms.equals("None")) {
            for (String alarm : dataAlarms.split(", ?")) {
                alarms.put(alarm, true);
            }
        }
        List<Alarm> list = new ArrayList<>(alarms.size());
        for (String alarm : alarms.keySet())
            list.add(getAlarmByName(alarm));
        return list;
    }

    @Override
    public boolean getCanResetAlarm() {
        return false;
    }

    @Override
    public boolean isAlarmed() {
        // Checks the flags set by onParseExtendedData first. After that, any listed alarm counts,
        // even one mapped to unknown.
        return getReadEntity().getTamper() || getReadEntity().getRelease() || getReadEntity().getLeak() || getReadEntity().getBackflow() || getAlarms().size() > 0;
    }

    @Override
    public boolean isCriticalAlarmed() {
        Set<String> criticalAlarms = route.criticalAlarms();
        List<Alarm> readAlarms = getAlarms();
        // A null or empty route set falls back to the shared default, so a route can change which
        // names are critical but cannot make the set empty.
        if (criticalAlarms == null || criticalAlarms.size() <= 0)
            criticalAlarms = ItronBaseReadParser.DEFAULT_CRITICAL_ALARMS;
        boolean result = false;
        // Compares exact names. The break only leaves the inner loop, so the outer scan continues,
        // but result stays true once it is set.
        for (Alarm readAlarm : readAlarms) {
            for (String criticalAlarm : criticalAlarms) {
                if (criticalAlarm.equals(readAlarm.name)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<Integer> getLeaks() {
        JsonObject root = getRootJson();
        // Each level is null-checked, so a missing Cyble5Data, Leakage or LeakageFdr gives null
        // rather than an empty list.
        JsonObject leakage = root == null ? null : root.getAsJsonObject("Leakage");
        JsonArray leakFdrJson = leakage == null ? null : leakage.getAsJsonArray("LeakageFdr");
        return leakFdrJson == null ? null : parseCommonLeakData(leakFdrJson);
    }

    public JsonObject getRootJson() {
        JsonObject jsonResult = getExtendedAsJson();
        // Gives null when there is no extended JSON, and getAsJsonObject also gives null when
        // Cyble5Data is absent.
        return jsonResult != null ? jsonResult.getAsJsonObject("Cyble5Data") : null;
    }

    @Override
    public Fdrs getFdrs() {
        Fdrs readfdrs = null;
        // Get the extended JsonObject
        try {
            JsonObject jsonResult = getExtendedAsJson();
            if (jsonResult == null || !jsonResult.has("Cyble5Data"))
                return null;

            JsonObject cyble5Data = jsonResult.getAsJsonObject("Cyble5Data");

            if (!cyble5Data.has("FdrIndexes"))
                return null;

            // FDRs are dated monthly, going back from the start of the read's month
            DateTime readTs = parseItronDateDefaultNow(Conversion.getJsonString(cyble5Data.get("DateAndTime")));
            JsonArray fdrs = cyble5Data.getAsJsonArray("FdrIndexes");

            // Interval 1 gets the first day of the read's own month at midnight. Each accepted FDR
            // after it gets a date one month earlier, so a read in month M gives M, then M-1, then
            // M-2.
            DateTime fdrDate = readTs.withDayOfMonth(1).withTime(0, 0, 0, 0);

            MeterType mt = getMeterType();
            readfdrs = new Fdrs(mt, Period.months(1));

            // Tries intervals 1 to 13 in order. A missing or invalid entry is skipped without
            // using up a month, so if interval 2 is invalid, interval 3 takes the date that
            // interval 2 would have had.
            for (int interval = 1; interval < 14; interval++) {
                JsonObject fdrJson = findItronFdrWithInterval(interval, fdrs);
                if (fdrJson != null) {
                    JsonElement validity = fdrJson.get("Validity");
                    // Only Valid or Unknown entries count. An entry with no Validity throws inside
                    // the try, and the method then returns the FDRs gathered so far.
                    if (validity.getAsString().equals("Valid") || validity.getAsString().equals("Unknown")) {

                        JsonObject fdrValue = fdrJson.getAsJsonObject("Value");

                        double currentIndex = fdrValue.get("Value").getAsDouble();
                        String indexUnit = fdrValue.get("Unit").getAsString();
                        // Converts the value from its stated unit to whole litres using the shared
                        // base parser.
                        long litres = ItronBaseReadParser.valueToLitres(currentIndex, indexUnit, null);

                        // add to the new read set
                        FdrRead fdr = new FdrRead(fdrDate, litres);
                        readfdrs.add(fdr);

                        fdrDate = fdrDate.minus(Period.months(1));
                    }
                }

            }

            return readfdrs;

        } catch (Exception err) {
            log.debug("Something went wrong parsing Cyble 5 FDRs", err);
        }
        return readfdrs;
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
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }


    @Override
    public void onParseExtendedData() {

        // Does nothing when there is no extended JSON. Otherwise it sets the index from Volume, or
        // from the object under CurrentFlow and Value, and then sets the four alarm flags.
        JsonObject jsonResult = getExtendedAsJson();
        if (jsonResult != null) {

            JsonObject cyble5Data = jsonResult.getAsJsonObject("Cyble5Data");
            JsonObject vol = cyble5Data.getAsJsonObject("Volume");
            if (vol == null)
                vol = (JsonObject)Conversion.getJsonElement(cyble5Data, "CurrentFlow", "Value");

            if (vol != null) {
                long litres = ItronBaseReadParser.litreValue(vol);
                getReadEntity().setIndexL(litres);
            } else {
                // With no volume from either source, the read is tagged, typed Skip and given
                // index -1.
                addTag("wmbus-encrypted-read");
                // no volume available, mark the read as skipped
                getReadEntity().setReadType(ReadType.Skip);
                getReadEntity().setIndexL(-1L);
            }

            // Alarm flags are set for skipped reads too, and one list feeds all four checks.
            Collection<Alarm> alrs = getAlarms();

            getReadEntity().setDetectionalarm(alrs.stream().anyMatch(Cyble5ReadParser::isDetectionAlarm));
            getReadEntity().setTamper(alrs.stream().anyMatch(Cyble5ReadParser::isTamperAlarm));
            getReadEntity().setLeak(alrs.stream().anyMatch(Cyble5ReadParser::isLeakAlarm));
            getReadEntity().setBackflow(alrs.stream().anyMatch(Cyble5ReadParser::isBackflowAlarm));

        }
    }

    /**
     * Builds a list indexed by absolute interval, from 0 up to the largest seen, with 0 in gaps.
     * Valid and Unknown entries count, and interval 0 also accepts FdrNotDone. For example,
     * interval 0 (FdrNotDone, 5), interval -2 (Valid, 9) and interval -3 (Invalid, 7) give max 3
     * and [5, 0, 9, 0]. Since the sign is dropped, -2 and 2 share one slot and the later entry
     * wins. A null array yields [0].
     */
    public List<Integer> parseCommonLeakData(JsonArray fdrArray) {
        Map<Integer, Integer> indexByInterval = new HashMap<>();
        int max = 0;
        if (fdrArray != null) {
            for (JsonElement element : fdrArray) {
                JsonObject fdr = element.getAsJsonObject();
                JsonElement intervalElement = fdr.has("Interval") ? fdr.get("Interval") : null;
                if (intervalElement != null) {
                    int interval = intervalElement.getAsInt();
                    int unsignedInterval = Math.abs(interval);
                    // Entries that are rejected still widen the range, so an invalid interval can
                    // add trailing zeros.
                    if (unsignedInterval > max)
                        max = unsignedInterval;
                    String validity = fdr.has("Validity") ? fdr.get("Validity").getAsString() : "";
                    if ("Valid".equals(validity) || "Unknown".equals(validity) || ((interval == 0) && "FdrNotDone".equals(validity))) {
                        JsonElement valueElement = fdr.has("Value") ? fdr.get("Value") : null;
                        if (valueElement != null) {
                            indexByInterval.put(unsignedInterval, valueElement.getAsInt());
                        }
                    }
                }
            }
        }
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            if (indexByInterval.containsKey(i)) {
                result.add(indexByInterval.get(i));
            } else {
                result.add(0);
            }
        }
        return result;
    }
}
