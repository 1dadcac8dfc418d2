/*
 * Reads Itron legacy meter data from the "LegacyData" object inside the read's extended JSON;
 * every accessor starts from getRootJson, so when that object is missing each returns null, an
 * empty serial or false. onParseExtendedData fills the read entity with alarms, leak and backflow
 * state and the current index in litres. getFdrs turns the "FdrIndexes" array into monthly
 * readings counted back from the MIU date. For PulseRF collection, values are scaled by the
 * "PulseValue" from the same object.
 */
package com.norvezo.common.reading.itron.radianbasic;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norvezo.common.masters.rfmaster.gson.LegacyWeeklyWakeUp;
import com.norvezo.common.model.FdrRead;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class ItronLegacyReadParser extends ItronBaseReadParser {
    public ItronLegacyReadParser(Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod collectionMethod) {
        super(route, readEntity, meterType, collectionMethod);
    }

    /**
     * Leaves the read entity untouched unless both the extended JSON and its "LegacyData" object
     * exist; a missing "Leakage" or "Backflow" object passes null on to the shared leak and
     * backflow helpers.
     */
    @Override
    public void onParseExtendedData() {
        JsonObject extendedAsJson = getExtendedAsJson();
        if (extendedAsJson != null) {
            JsonArray asJsonArray = null;
            JsonObject asJsonObject = extendedAsJson.getAsJsonObject("LegacyData");
            if (asJsonObject != null) {
                int toleratedLeakDaysPerMonth = this.route.getToleratedLeakDaysPerMonth();
                int numberMonthsForLeaks = this.route.getNumberMonthsForLeaks();
                parseCommonAlarmData(getReadEntity(), asJsonObject.getAsJsonObject("Alarms"));
                JsonObject leakage = asJsonObject.getAsJsonObject("Leakage");
                guessLeakFromLeakData(getReadEntity(), leakage == null ? null : leakage.getAsJsonArray("LeakageFdr"), toleratedLeakDaysPerMonth, numberMonthsForLeaks);
                JsonObject backflow = asJsonObject.getAsJsonObject("Backflow");
                int numberMonthsForBackflow = this.route.getNumberMonthsForBackflow();
                if (backflow != null) {
                    asJsonArray = backflow.getAsJsonArray("MonthlyFlags");
                }
                parseCommonBackflowData(getReadEntity(), asJsonArray, numberMonthsForBackflow);
                // In the PulseRF branch "PulseValue" must be present in "LegacyData", or the
                // lookup fails before the index is set.
                getReadEntity().setIndexL(this.collectionMethod == CollectionMethod.PulseRF ? litreValueUsingPulseDivisor(asJsonObject.getAsJsonObject("MiuIndex"), getPulseValueFromJsonObject(asJsonObject), getMeterType()) : litreValue(asJsonObject.getAsJsonObject("MiuIndex")));
            }
        }
    }

    @Override
    public JsonObject getRootJson() {
        JsonObject extendedAsJson = getExtendedAsJson();
        if (extendedAsJson != null) {
            return extendedAsJson.getAsJsonObject("LegacyData");
        }
        return null;
    }

    @Override
    public Fdrs getFdrs() {
        JsonObject rootJson = getRootJson();
        if (rootJson != null) {
            MeterType meterType = getMeterType();
            // The newest entry is dated at midnight on the first day of the MIU date's month, so a
            // mid-month MiuDate still gives a month-aligned date.
            DateTime firstFdrDate = miuDate(rootJson.get("MiuDate")).withTimeAtStartOfDay().withDayOfMonth(1);
            Period months = Period.months(1);
            Fdrs fdrs = new Fdrs(meterType, months);
            if (rootJson.has("FdrIndexes")) {
                Iterator<JsonElement> it = rootJson.getAsJsonArray("FdrIndexes").iterator();
                DateTime fdrDate = firstFdrDate;
                while (it.hasNext()) {
                    JsonObject fdrJson = it.next().getAsJsonObject();
                    JsonElement validity = fdrJson.get("Validity");
                    // Entries with no "Validity" field, or marked "Valid" or "Unknown", are kept;
                    // any other value is skipped.
                    if (validity == null || validity.getAsString().equals("Valid") || validity.getAsString().equals("Unknown")) {
                        long litreValue = this.collectionMethod == CollectionMethod.PulseRF ? ItronBaseReadParser.litreValueUsingPulseDivisor(fdrJson.getAsJsonObject("Value"), getPulseValueFromJsonObject(rootJson), meterType) : ItronBaseReadParser.litreValue(fdrJson.getAsJsonObject("Value"));
                        fdrs.add(new FdrRead(fdrDate, litreValue));
                    }
                    // The date moves back one month even for skipped entries, so each value keeps
                    // its position: entries [Valid, Invalid, Valid] give readings for month M and
                    // month M minus 2.
                    fdrDate = fdrDate.minus(months);
                }
            }
            return fdrs;
        }
        return null;
    }

    /**
     * Assumes "PulseValue" exists and is numeric; Gson's get returns null for an absent key, so
     * getAsInt then throws.
     */
    private Integer getPulseValueFromJsonObject(JsonObject jsonObject) {
        return Integer.valueOf(jsonObject.get("PulseValue").getAsInt());
    }

    /**
     * Returns null when the root, "Leakage" or "LeakageFdr" is absent, rather than an empty list.
     */
    @Override
    public List<Integer> getLeaks() {
        JsonObject asJsonObject;
        JsonObject rootJson = getRootJson();
        JsonArray jsonArray = null;
        if (rootJson != null) {
            asJsonObject = rootJson.getAsJsonObject("Leakage");
        } else {
            asJsonObject = null;
        }
        if (asJsonObject != null) {
            jsonArray = asJsonObject.getAsJsonArray("LeakageFdr");
        }
        if (jsonArray != null) {
            return parseCommonLeakData(jsonArray);
        }
        return null;
    }

    @Override
    public String getMeterSerial() {
        JsonElement jsonElement;
        JsonObject rootJson = getRootJson();
        // A "MeterID" that is an object, array or JSON null is not a JsonPrimitive and yields the
        // empty string.
        return (rootJson == null || (jsonElement = rootJson.get("MeterID")) == null || !(jsonElement instanceof JsonPrimitive)) ? "" : jsonElement.getAsString();
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        JsonObject rootJson = getRootJson();
        JsonElement jsonElement = rootJson == null ? null : rootJson.get("WeeklyWakeUpMode");
        // Enum valueOf throws IllegalArgumentException when "WeeklyWakeUpMode" holds a name that
        // is not a LegacyWeeklyWakeUp constant.
        return jsonElement != null && LegacyWeeklyWakeUp.valueOf(jsonElement.getAsString()) == LegacyWeeklyWakeUp.AllWeek;
    }

    @Override
    public Set<Map.Entry<String, JsonElement>> getAlarms(JsonObject jsonObject) {
        JsonElement jsonElement;
        if (getRootJson() == null || (jsonElement = getRootJson().get("Alarms")) == null || !jsonElement.isJsonObject()) {
            return null;
        }
        return jsonElement.getAsJsonObject().entrySet();
    }
}
