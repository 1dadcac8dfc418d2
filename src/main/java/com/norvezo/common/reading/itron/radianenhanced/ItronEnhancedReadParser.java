/*
 * Parses an enhanced Itron radio read from the read's extended JSON, and supplies the base
 * parser's hooks for alarms, FDR history, leaks, meter serial and post-parse processing. Every
 * hook reads the same extended JSON object, which getRootJson also returns. Each hook returns
 * null, or an empty serial, when that JSON is absent. getFdrs rebuilds a series of dated index
 * readings by stepping backwards from the global index. onParseExtendedData writes alarm, leak,
 * backflow and index results onto the read entity, using limits taken from the route.
 */
package com.norvezo.common.reading.itron.radianenhanced;

import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvezo.common.model.FdrRead;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class ItronEnhancedReadParser extends ItronBaseReadParser {

    /**
     * The constructor only forwards to the base parser, so this class keeps no state of its own.
     */
    public ItronEnhancedReadParser(
            Route route,
            ReadEntity readEntity,
            MeterType meterType,
            CollectionMethod collectionMethod) {

        super(route, readEntity, meterType, collectionMethod);
    }

    @Override
    public Set<Map.Entry<String, JsonElement>> getAlarms(JsonObject root) {
        // The root argument is ignored and the entries come from getRootJson. Entries from
        // EnhancedAlarms and StateAlarms are merged into one hash set. Either group may be
        // missing, and the set is empty when both are.
        final Set<Map.Entry<String, JsonElement>> set = Sets.newHashSet();
        // Null, not an empty set, signals that there is no extended JSON at all.
        if (getRootJson() == null)
            return null;
        final JsonObject alarms = getRootJson().getAsJsonObject("EnhancedAlarms");
        if(alarms != null)
            set.addAll(alarms.entrySet());

        final JsonObject stateAlarms = getRootJson().getAsJsonObject("StateAlarms");
        if(stateAlarms != null)
            set.addAll(stateAlarms.entrySet());

        return set;
    }

    private static final String WEEKLY = "Weekly";
    private static final String DAILY = "Daily";
    private static final String HOURLY = "Hourly";

    @Override
    public Fdrs getFdrs() {

        // EnhancedFDR holds "StartDay", "StartHour" and "Period"; any period other than
        // hourly, daily or weekly is treated as monthly.
        final JsonObject root = getExtendedAsJson();
        // Returns null when there is no extended JSON or no EnhancedFDR section. An EnhancedFDR
        // section without GlobalIndex yields an Fdrs holding no reads.
        if (root != null) {
            final MeterType meterType = getMeterType();
            if (root.has("EnhancedFDR")) {
                JsonObject fdrRoot = root.getAsJsonObject("EnhancedFDR");
                // The MIU clock time anchors the most recent FDR timestamp, and every earlier
                // reading is derived from it.
                final DateTime miuTime = miuDate(root.get("MiuDate"));

                int startDay = 1; // default to the first day of the period
                // A StartDay of 0 is mapped to 1, so day numbering starts at 1.
                if (fdrRoot.has("StartDay"))
                    if ((startDay = fdrRoot.get("StartDay").getAsInt()) == 0)
                        startDay = 1;

                int startHour = 0; // default to midnight (start of day)
                if (fdrRoot.has("StartHour")) {
                    startHour = fdrRoot.get("StartHour").getAsInt();
                    // Hours above 23 are rejected here with an explicit message.
                    if (startHour > 23)
                        throw new IllegalArgumentException("FDR Configuration start hour is invalid.");
                }

                Period readInterval;
                DateTime latestReadStamp;
                switch (fdrRoot.get("Period").getAsString()) {
                    case HOURLY:
                        readInterval = Period.hours(1);
                        // Hourly truncates the MIU time to the start of its current hour and
                        // ignores both StartDay and StartHour.
                        latestReadStamp = miuTime.withTime(miuTime.getHourOfDay(), 0, 0, 0);
                        break;

                    case DAILY:
                        // For daily periods StartDay is reused as a day count: StartDay 3 gives a
                        // 3-day interval, while 0 or 1 gives 1 day.
                        readInterval = (startDay > 1) ? Period.days(startDay) : Period.days(1);
                        latestReadStamp = miuTime.withTime(startHour, 0, 0, 0);
                        break;

                    case WEEKLY:
                        readInterval = Period.weeks(1);
                        // Weekly places the stamp on StartDay as a Joda day of week (1 is Monday,
                        // 7 is Sunday) within the MIU time's week, so the stamp can fall after the
                        // MIU time.
                        latestReadStamp = miuTime.withTime(startHour, 0, 0, 0).withDayOfWeek(startDay);
                        break;

                    default:
                        readInterval = Period.months(1);
                        // Clamps StartDay to the length of the MIU month, so StartDay 31 in a
                        // 30-day month becomes 30.
                        startDay = Math.min(miuTime.dayOfMonth().getMaximumValue(), startDay);
                        latestReadStamp = miuTime.withTime(startHour, 0, 0, 0).withDayOfMonth(startDay);
                        break;
                }

                Fdrs fdrs = new Fdrs(meterType, readInterval);
                JsonObject globalIndex = fdrRoot.getAsJsonObject("GlobalIndex");
                if (globalIndex != null) {
                    // The global index, converted to litres, is the reading at latestReadStamp and
                    // the starting point for walking backwards.
                    long previousIndex = valueToLitres(globalIndex.get("Value").getAsDouble(), globalIndex.get("Unit").getAsString(), null);
                    fdrs.add(new FdrRead(latestReadStamp, previousIndex));

                    JsonArray jsonValueList = fdrRoot.getAsJsonArray("Consumptions");
                    for (int i = 0; i < jsonValueList.size(); i++) {
                        JsonObject consumption = jsonValueList.get(i).getAsJsonObject();
                        JsonElement validity = consumption.get("Validity");
                        // A missing Validity counts as valid. Any other value stops the walk at
                        // the first such entry, so no reads are built past it. For example, a
                        // global index and two accepted consumptions give three reads: one at the
                        // stamp, one an interval earlier and one two intervals earlier.
                        if (validity == null || validity.getAsString().equals("Valid") || validity.getAsString().equals("Unknown")) {
                            double value = consumption.getAsJsonObject("Value").get("Value").getAsDouble();
                            // Consumption values are converted using the global index's unit.
                            long litreValue = valueToLitres(value, globalIndex.get("Unit").getAsString(), null);
                            latestReadStamp = latestReadStamp.minus(readInterval);
                            // Each accepted consumption passes its negated litres to
                            // meterType.addIndex, which gives the index one interval earlier.
                            previousIndex = meterType.addIndex(previousIndex, -litreValue);
                            fdrs.add(new FdrRead(latestReadStamp, previousIndex));
                        } else {
                            break;
                        }
                    }
                }
                return fdrs;
            }
        }
        return null;
    }

    @Override
    public List<Integer> getLeaks() {
        final JsonObject root = getExtendedAsJson();
        if (root != null) {
            // Leak values come from Leakage.MonthlyValue. The method returns null when the
            // extended JSON or the Leakage section is missing.
            final JsonObject leakRoot = root.getAsJsonObject("Leakage");
            if (leakRoot != null)
                return parseCommonLeakData(leakRoot.getAsJsonArray("MonthlyValue"));
        }
        return null;
    }

    @Override
    public JsonObject getRootJson() {
        return getExtendedAsJson();
    }

    @Override
    public String getMeterSerial() {
        JsonObject root = getExtendedAsJson();
        if (root != null) {
            // ExtendedMeterId takes precedence over MeterID. An empty string, not null, is
            // returned when neither exists.
            if (root.has("ExtendedMeterId")) {
                return root.get("ExtendedMeterId").getAsString();
            } else if (root.has("MeterID")) {
                return root.get("MeterID").getAsString();
            }
        }
        return "";
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }

    @Override
    public void onParseExtendedData() {

        final JsonObject root = getExtendedAsJson();
        if (root == null) {
            return;
        }

        // Leak and backflow limits come from the route, so the same read may be flagged
        // differently under different routes.
        final int LEAK_MONTHS_TOLERANCE = route.getToleratedLeakDaysPerMonth();
        final int LEAK_MONTHS_TO_CHECK = route.getNumberMonthsForLeaks();

        final JsonObject jsonAlarmRec = root.getAsJsonObject("EnhancedAlarms");
        // EnhancedAlarms is passed even when it is absent, as null. StateAlarms are not used here,
        // only in getAlarms.
        parseCommonAlarmData(getReadEntity(), jsonAlarmRec);
        final JsonObject leakRoot = root.getAsJsonObject("Leakage");
        if (leakRoot != null) {
            guessLeakFromLeakData(getReadEntity(), leakRoot.getAsJsonArray("MonthlyValue"), LEAK_MONTHS_TOLERANCE, LEAK_MONTHS_TO_CHECK);
        }
        final JsonObject backflowRoot = root.getAsJsonObject("Backflow");
        final int BACK_FLOW_DURATION_MONTHS = route.getNumberMonthsForBackflow();
        if (backflowRoot != null) {
            parseCommonBackflowData(getReadEntity(), backflowRoot.getAsJsonArray("MonthlyFlags"), BACK_FLOW_DURATION_MONTHS);
        }

        final JsonObject miuIndex = root.getAsJsonObject("MiuIndex");
        // The MIU index, converted to litres, overwrites the read entity's index only when
        // MiuIndex is present.
        if (miuIndex != null) {
            getReadEntity().setIndexL(litreValue(miuIndex));
        }
    }
}
