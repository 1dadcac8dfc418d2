/*
 * Parses reads from an Itron RF option board, whose extended JSON is used here only for alarms and
 * an energy index. FDR history, leaks and meter serial all return null, and isLegacyWakeUpAllWeek
 * returns false. onParseExtendedData sets the read entity's index from EnergyIndex when that key
 * is present.
 */
package com.norvezo.common.reading.itron.rfoptionboard;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItronRFOptionReadParser extends ItronBaseReadParser {
    public static final String[] RF_OPTION_BOARD_REMOVED_ERRORS = {"CRCCodeError", "DataCorrupted",
            "MbusCommunicationError", "MeterCommunicationError"};

    public ItronRFOptionReadParser(
            Route route,
            ReadEntity readEntity,
            MeterType meterType,
            CollectionMethod collectionMethod) {

        super(route, readEntity, meterType, collectionMethod);
    }

    @Override
    public JsonObject getRootJson() {
        return getExtendedAsJson();
    }

    @Override
    public Set<Map.Entry<String, JsonElement>> getAlarms(JsonObject root) {
        // The argument is ignored, and alarm entries come from the Alarms object of the extended
        // JSON. Null is returned when that object is absent, rather than an empty set.
        final JsonObject alarms = getRootJson().getAsJsonObject("Alarms");
        return alarms == null ? null : alarms.entrySet();
    }

    @Override
    public List<Alarm> getAlarms() {
        // Delegates unchanged to the base implementation.
        return super.getAlarms();
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }

    @Override
    public Fdrs getFdrs() {
        //Not available
        return null;
    }

    @Override
    public List<Integer> getLeaks() {
        //Not available
        return null;
    }

    @Override
    public String getMeterSerial() {
        //Not available
        return null;
    }

    @Override
    public void onParseExtendedData() {

        final JsonObject root = getExtendedAsJson();
        if (root == null)
            return;

        // The direct cast throws ClassCastException if EnergyIndex is present but is not a JSON
        // object. A missing key leaves the index untouched.
        final JsonObject jsonEnergy = (JsonObject) root.get("EnergyIndex");
        if (jsonEnergy != null) {
            getReadEntity().setIndexL(litreValue(jsonEnergy));
        }
    }
}
