/*
 * Turns Itron radio meter responses into stored reads and then reads alarm, leak and backflow
 * state back out of them. The static builders pick a read type from the collection method and
 * merge the data of every response into one JSON object, stored as the entity's extended bytes.
 * Subclasses supply the root JSON, the meter serial and how alarm entries are pulled from that
 * JSON. The base class filters those entries, adds computed backflow and leak alarms from the
 * entity's flags, and maps each alarm name to a unified category. Static helpers normalise units
 * and set the entity's tamper, leak and backflow flags from alarm and history arrays.
 */
package com.norvezo.common.reading.itron.radianbasic;

import app.db.ScheduledRoutePurpose;

import android.location.Location;

import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse;
import com.norvezo.common.masters.michaelrac.WMBusKnownDevice;
import com.norvezo.common.masters.michaelrac.WMBusReadParser;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ExtendedReadParser;
import com.norvezo.common.utils.DateUtils;
import com.norvezo.common.utils.JsonUtils;
import com.norvezo.common.utils.LogUtilsKt;
import com.norvezo.common.utils.PulseWeightHelper;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.AMRMode;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.utils.Conversion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ItronBaseReadParser extends ExtendedReadParser {

    /**
     * getFilteredAlarms skips these names even when the meter JSON marks them true, so they never
     * count toward isAlarmed or isCriticalAlarmed.
     */
    static final Set<String> IGNORE_ALARMS = Sets.newHashSet(new String [] {
            "Npro",
            "EverBluEnabled",
            "EverBluModeReady",
            "DateAndTimeReconfigurationAlarm",
            "ReconfigurationAlarm",
            "RFWakeUpAlarm",
    });

    /**
     * This is the fallback critical set, used by both getAllCriticalAlarms and isCriticalAlarmed
     * when no other set is given or the given set is empty.
     */
    public static final Set<String> DEFAULT_CRITICAL_ALARMS = Sets.newHashSet(new String[] {
            "RealTimeRemoveAlarm",
            "RealTimeRemovalAlarm",
            "MemorizedRemovalAlarm",
            "BatteryAlarm",
            "ReversedMeterAlarm",
            "ComputedLeakage",
            "ComputedBackflow",
            "MeterBlockedAlarm",
            "MagneticTamperAlarm"});


    private static final Logger log = LoggerFactory.getLogger(ItronBaseReadParser.class);

    public ItronBaseReadParser(Route route, ReadEntity entity, MeterType type, CollectionMethod method) {
        super(route, entity, type, method);
    }

    /**
     * Starts from the first response's data and folds each later one in, left to right, through
     * JsonUtils.mergeJSONObjects. The array must hold at least one response, or index 0 throws.
     */
    private static JsonObject getAsJson(CommandResponse[] commandResponse)
    {
        JsonObject jsonObject = commandResponse[0].getData();
        if (commandResponse.length > 1) {
            for (int count = 1; count < commandResponse.length; count++) {
                JsonObject sessionListJson = commandResponse[count].getData();
                jsonObject = JsonUtils.mergeJSONObjects(jsonObject, sessionListJson);
            }
        }
        LogUtilsKt.largeLog(log, "Merged JSON: " + jsonObject.toString());
        return jsonObject;
    }

    public abstract JsonObject getRootJson();

    public static boolean getAsBoolean(JsonObject json, String name)
    {
        // Short-circuits so that a null object or a missing key gives false instead of throwing.
        return json != null && json.has(name) && json.get(name).getAsBoolean();
    }

    /** Converts a value in the given unit to litres (or watt-hours / watts for energy units). */
    public static long valueToLitres(double value, String valueUnit, BigDecimal bottomDivisor)
    {
        // A null unit throws NullPointerException from the string switch. For example, 2.5
        // CubicMeter gives 2500, and 10 CubicFoot gives 283.168 before Conversion.toLong.
        switch (valueUnit) {
            case "Pulse":
                // Pulse counts are scaled by divisor × 1000. For example, divisor 0.1 and 50
                // pulses give 0.1 × 1000 × 50 = 5000.
                if (bottomDivisor != null)
                    return Conversion.toLong(bottomDivisor.doubleValue() * 1000 * value);
                else
                    return Conversion.toLong(value);
            case "WattsHour":
            case "Watts":
            case "Litre":
                return Conversion.toLong(value);
            case "CubicMeter":
            case "KiloWatts":
            case "KiloWattHour":
                return Conversion.toLong(value * 1000.0);
            case "WattHour":
                return Conversion.toLong(value);
            case "CubicFoot":
                return Conversion.toLong(value * 28.3168);
            // Unknown units are logged and passed through unscaled rather than rejected.
            default:
                log.error("Unsupported unit " + valueUnit + " when converting to litres");
                return Conversion.toLong(value);
        }

    }

    /**
     * Needs both "Value" and "Unit" keys. With a null divisor, a Pulse value is returned unscaled.
     */
    public static long litreValue(JsonObject json) {
        return valueToLitres(
                json.get("Value").getAsDouble(),
                json.get("Unit").getAsString(),
                null);
    }

    /** Uses the divisor from the pulse value when valid, otherwise the meter type's pulse divisor. */
    public static long litreValueUsingPulseDivisor(JsonObject json, Integer ili300PulseValueDivisor, MeterType meterType) {
        // The divisor comes from the device's pulse value when PulseWeightHelper accepts it,
        // otherwise from the meter type. If that divisor is null too, a Pulse value passes through
        // unscaled.
        if (PulseWeightHelper.isValidPulseValue(ili300PulseValueDivisor))
            return valueToLitres(
                    json.get("Value").getAsDouble(),
                    json.get("Unit").getAsString(),
                    PulseWeightHelper.getPulseDivisorFromPulseValue(ili300PulseValueDivisor));
        else
            return valueToLitres(
                    json.get("Value").getAsDouble(),
                    json.get("Unit").getAsString(),
                    meterType.pulseDivisor);
    }

    /**
     * A null alarmList means no filtering; otherwise only listed names are kept. Computed backflow
     * and leak come first, taken from the entity flags that parseCommonBackflowData and
     * guessLeakFromLeakData set. Meter alarm entries follow in HashSet order, which is not fixed.
     */
    private List<Alarm> getFilteredAlarms(Set<String> alarmList) {
        List<Alarm> list = new ArrayList<>();
        JsonObject json = getExtendedAsJson();
        Set<Map.Entry<String, JsonElement>> set = new HashSet<>();
        if (getReadEntity().getBackflow() && (alarmList == null || alarmList.contains("ComputedBackflow"))) {
            list.add(getAlarmByName("ComputedBackflow"));
        }
        if (getReadEntity().getLeak() && (alarmList == null || alarmList.contains("ComputedLeakage"))) {
            list.add(getAlarmByName("ComputedLeakage"));
        }
        if (json != null) {
            Set<Map.Entry<String, JsonElement>> meterAlarms = getAlarms(json);
            if (meterAlarms != null)
                set.addAll(meterAlarms);
        }
        if (set.size() > 0) {
            for (Map.Entry<String, JsonElement> alarm : set) {
                if (IGNORE_ALARMS.contains(alarm.getKey())) continue;
                // Only an explicit false is skipped; an entry whose value is null is still
                // reported as an alarm.
                if (alarm.getValue() != null && !alarm.getValue().getAsBoolean())
                    continue;
                if (alarmList != null && !alarmList.contains(alarm.getKey()))
                    continue;

                list.add(getAlarmByName(alarm.getKey()));
            }
        }
        return list;
    }

    @Override
    public List<Alarm> getAlarms() {
        return getFilteredAlarms(null);
    }

    @Override
    public Set<String> getAllCriticalAlarms() {
        // An empty set from the superclass falls back to the defaults here.
        Set<String> list = super.getAllCriticalAlarms();
        return (list.isEmpty() ? DEFAULT_CRITICAL_ALARMS : list);
    }

    @Override
    public boolean getCanResetAlarm() {
        // Returns true as soon as any unfiltered alarm has canReset set.
        for (Alarm alarm : getAlarms()) {
            if (alarm.canReset)
                return true;
        }
        return false;
    }

    /**
     * The criticalAlarm flag is a subset of the isAlarmed flag.
     * An Alarm is critical if it is listed in the route's critical alarms,
     * or in DEFAULT_CRITICAL_ALARMS when the route lists none.
     */
    @Override
    public boolean isCriticalAlarmed() {
        // Reads the route's list directly, so an override of getAllCriticalAlarms does not change
        // this check.
        Set<String> critical = route.criticalAlarms();
        if (critical == null || critical.size() <= 0) {
            critical = DEFAULT_CRITICAL_ALARMS;
        }
        return getFilteredAlarms(critical).size() > 0;
    }

    @Override
    public String getMiu() {
        // Gives three results: an empty string when there is no extended JSON, null when the JSON
        // lacks SerialNumber, and otherwise the serial number as text.
        JsonObject json = getExtendedAsJson();
        if (json != null) {
            JsonElement serialNo = json.get("SerialNumber");
            if (serialNo == null)
                return null;
            return serialNo.getAsString();
        }
        return "";
    }

    @Override
    public abstract String getMeterSerial();

    public Alarm getAlarmByName(String name) {
        // Each name listed here maps to a unified category with the flag true. Any other name gets
        // false and UnifiedAlarm.unknown.
        switch(name) {
            case "MemorizedRemovalAlarm":
                return new Alarm(name, true, UnifiedAlarm.tamper_memorized);
            case "RealTimeRemovalAlarm":
                return new Alarm(name, true, UnifiedAlarm.tamper);
            case "CableCutAlarm":
                return new Alarm(name, true, UnifiedAlarm.tamper_memorized);
            case "MagneticTamperAlarm":
                return new Alarm(name, true, UnifiedAlarm.tamper_memorized);
            case "DetectionAlarm":
                return new Alarm(name, true, UnifiedAlarm.hardware_fault);
            case "HotWaterMedium":
                return new Alarm(name, true, UnifiedAlarm.water_too_hot);
            case "NotWaterMediumType":
                return new Alarm(name, true, UnifiedAlarm.not_an_alarm);
            case "BatteryAlarm":
                return new Alarm(name, true, UnifiedAlarm.low_battery_or_power);
            case "MemoryAlarm":
                return new Alarm(name, true, UnifiedAlarm.hardware_fault);
            case "ComputedBackflow":
                return new Alarm(name, true, UnifiedAlarm.backflow_memorized);
            case "ComputedLeakage":
                return new Alarm(name, true, UnifiedAlarm.leak);
            case "Unlock":
                return new Alarm(name, true, UnifiedAlarm.software_error);
            case "EverBlueModeReady":
                return new Alarm(name, true, UnifiedAlarm.everblu_ready);
            default:
                return new Alarm(name, false, UnifiedAlarm.unknown);
        }
    }

    @Override
    public boolean isAlarmed() {
        // The entity flags are tested first, so getAlarms, which parses the JSON, runs only when
        // none of them is set.
        return (getReadEntity().getTamper() || getReadEntity().getRelease() || getReadEntity().getLeak()
                || getReadEntity().getBackflow() || getAlarms().size() > 0);
    }

    public abstract Set<Map.Entry<String, JsonElement>> getAlarms(JsonObject json);

    @Override
    public DateTime getMiuDateTime() {
        JsonObject json = getExtendedAsJson();
        // Needs extended JSON to be present; a null object throws before any parsing.
        return miuDate(json.get("MiuDate"));
    }

    public DateTime miuDate(JsonElement miuDate) {
        // A missing element is passed on as a null string, with the entity's read date as the
        // reference date.
        return DateUtils.parseMiuDateTime((miuDate==null)?null:miuDate.getAsString(), getReadEntity().getReadDate());
    }

    /**
     * Overwrites the four flags rather than OR-ing them with earlier values. A null alarm object
     * leaves the entity untouched. Tamper combines memorized removal and cable cut, and leak
     * combines the daily and monthly alarms.
     */
    public static void parseCommonAlarmData(ReadEntity readEntity, JsonObject alarm)
    {
        if (alarm != null)
        {
            boolean memorizedRemove = getAsBoolean(alarm, "MemorizedRemovalAlarm");
            boolean cableCut = getAsBoolean(alarm, "CableCutAlarm");
            boolean realTimeRemove = getAsBoolean(alarm, "RealTimeRemovalAlarm");
            boolean detection = getAsBoolean(alarm, "DetectionAlarm");
            boolean leak = getAsBoolean(alarm, "DailyLeakageAlarm");
            boolean leakMonth = getAsBoolean(alarm, "MonthlyLeakageAlarm");

            readEntity.setTamper(memorizedRemove || cableCut);
            readEntity.setRelease(realTimeRemove);
            readEntity.setDetectionalarm(detection);
            readEntity.setLeak(leak || leakMonth);
        }
    }

    /**
     * Stops at the first point whose Validity is neither Valid nor Unknown, so later points are
     * dropped. For example, [Valid 3, Unknown 0, Invalid 7, Valid 2] gives [3, 0].
     */
    public List<Integer> parseCommonLeakData(JsonArray array) {
        List<Integer> leakage = new ArrayList<>();

        if (array != null) {
            Iterator<JsonElement> it = array.iterator();
            while (it.hasNext()) {
                JsonObject leakPoint = it.next().getAsJsonObject();
                String validity = leakPoint.get("Validity").getAsString();
                if (!validity.equals("Valid") && !validity.equals("Unknown")) {
                    break;
                }
                int value = leakPoint.get("Value").getAsInt();
                leakage.add(value);
            }
        }

        return leakage;
    }

    /**
     * Counts true values among the first lookBackDays entries, ignoring entries with another
     * validity, and sets backflow only when every day counts. For example, with lookBackDays 3,
     * [true Valid, true Good, true Invalid] counts 2, so the flag stays unset. An array shorter
     * than lookBackDays can never reach the count. With 0, the empty loop leaves count 0 equal to
     * it, so the flag is set. The flag is never cleared here.
     */
    public static void parseCommonBackflowData(ReadEntity readEntity, JsonArray array, int lookBackDays)
    {
        if (array != null) {
            int count = 0;

            for (int day = 0; day < lookBackDays && day < array.size(); day++) {
                JsonObject data = array.get(day).getAsJsonObject();
                String validity = data.get("Validity").getAsString();
                if (!validity.equals("Valid") && !validity.equals("Unknown") && !validity.equals("Good"))
                    continue;
                if (data.get("Value").getAsBoolean())
                    count++;
            }

            if (count == lookBackDays) {
                readEntity.setBackflow(true);
            }
        }
    }

    /**
     * The slot is the negated Interval, so Interval 0 goes to slot 0 and Interval -2 to slot 2.
     * Positive or too-large offsets are skipped, and entries with a rejected validity leave their
     * slot at 0.
     */
    public static int[] getLeaksByMonthArray(JsonArray leakage) {

        int[] value = new int[leakage.size()];

        for (JsonElement element : leakage) {
            JsonObject jsonEntry = element.getAsJsonObject();
            int index = -jsonEntry.get("Interval").getAsInt();

            if (index < 0 || index >= value.length)
                continue;

            String validity = jsonEntry.get("Validity").getAsString();

            if (validity.equals("Valid") || validity.equals("Unknown") || validity.equals("Good"))
                value[index] = jsonEntry.get("Value").getAsInt();
        }

        return value;
    }

    /**
     * A null array leaves the entity unchanged, and leak is only ever set, never cleared.
     */
    public static void guessLeakFromLeakData(ReadEntity readEntity, JsonArray array, int monthsAgo, int days) {
        if (array == null) return;

        int vals[] = getLeaksByMonthArray(array);
        DateTime time = DateTime.now();
        // The value passed on as currentMonth is the current day of the month.
        int currentMonth = time.getDayOfMonth();

        if (computeComputedLeak(currentMonth, vals, monthsAgo, days)) {
            readEntity.setLeak(true);
        }
    }

    /**
     * Leak is reported when any of the days slots starting at offset holds more than monthsAgo.
     * For example, currentMonth 1, monthsAgo 0, days 2 and vals [5,0,3] give offset 1; vals[1] is
     * 0 and vals[2] is 3, which is greater than 0, so the result is true.
     */
    public static boolean computeComputedLeak(int currentMonth, int[] vals, int monthsAgo, int days) {
        // Zero or negative days still check one slot.
        if (days <= 0)
            days = 1;

        // The offset is 1 when currentMonth - 1 is at most monthsAgo, which skips slot 0.
        int offset = (currentMonth - 1 <= monthsAgo) ? 1 : 0;

        for (int index = 0; index < days; index++) {
            int dayInt = ( (index + offset) );
            if (dayInt < 0 || dayInt >= vals.length)
                continue;
            if (vals[dayInt] > monthsAgo)
                return true;
        }

        return false;
    }

    /**
     * Cyble is the default; any method not listed is logged and returned as Cyble. A null argument
     * throws from the switch.
     */
    public static ReadType selnoTecTypeforMeter(CollectionMethod meterCollectionVia) {
        ReadType readType = ReadType.Cyble;
        switch (meterCollectionVia) {
            case Cyble5Mobile868:
            case Cyble5Mobile434:
            case Cyble5Mobile920:
            case Cyble5SigFox:
            case Cyble5Lora:
                readType = ReadType.Cyble5;
                break;
            case Intelis:
                readType = ReadType.Intelis;
                break;
            case IntelisV2Mobile:
                readType = ReadType.IntelisV2;
                break;
            case EverBluEnhanced:
            case AnyquestEnhanced:
                readType = ReadType.AnyquestCybleEnhanced;
                break;
            case PulseRF:
                readType = ReadType.PulseRF;
                break;
            case PulseEnhanced:
                readType = ReadType.PulseRfEnhanced;
                break;
            case RFOptionBoard:
                readType = ReadType.RFOptionBoard;
                break;
            case WMBus:
                readType = ReadType.GenericWMBus;
                break;
            case UltraMaXX:
                readType = ReadType.Ultramaxx;
                break;
            case IntelisNBIoT:
                readType = ReadType.IntelisNBIoT;
                break;
            default:
                log.warn("Cannot infer readType from collectionMethod " + meterCollectionVia);
        }

        return readType;
    }

    public static ReadEntity builderFromResponse(int mid, AMRMode amrMode, CollectionMethod collectionMethod, CommandResponse response, Location location, ScheduledRoutePurpose pkg) {
        // Wraps the single response so both overloads share one build path.
        return builderFromResponse(mid, amrMode, collectionMethod, new CommandResponse[] { response }, location, pkg);
    }

    public static ReadEntity builderFromResponse(int mid, AMRMode amrMode, CollectionMethod collectionPathway, CommandResponse[] response, Location location, ScheduledRoutePurpose pkg) {
        // The response array must be non-empty.
        CommandResponse firstResponse = response[0]; // Use the first command response to populate header data of ReadEntity
        ReadType readType = ItronBaseReadParser.selnoTecTypeforMeter(collectionPathway);
        // A WMBus read keeps GenericWMBus unless the first frame matches a known device, whose
        // read type then replaces it.
        if (readType == ReadType.GenericWMBus) {
            JsonObject json = firstResponse.getData();
            WMBusKnownDevice device = WMBusReadParser.Companion.inferMBusDeviceFromFrame(json);
            if (device != null) {
                readType = device.readType;
            }
        }
        // The stored extended data is the merge of every response, not just the first.
        String extendedString = ItronBaseReadParser
                .getAsJson(response)
                .toString();

        ReadEntity readEntity = new ReadEntity();
        readEntity.setReadType(readType);
        readEntity.putAMRMode(amrMode);
        readEntity.putLocation(location);
        // String.getBytes uses the platform's default charset.
        readEntity.setExtended(extendedString.getBytes());
        readEntity.setMid(mid);
        // srpid is set only when a scheduled route purpose is given.
        if (pkg != null)
            readEntity.setSrpid(pkg.getSrpid());

        return readEntity;
    }

}
