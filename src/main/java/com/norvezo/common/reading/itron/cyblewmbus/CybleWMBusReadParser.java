/*
 * Turns the "CybleOmsData" part of a Cyble wireless M-Bus read's extended JSON into read-entity
 * values and parser state. onParseExtendedData does the work. It takes DeviceId as the MIU and
 * sets the critical flag by filtering alarms through the route's critical names, or the default
 * set when the route has none. It also copies the tamper flag, read date and litre index into the
 * read entity and keeps the monthly index for getFdrs. getAlarms and isAlarmed re-read the JSON on
 * every call. getMiu, isCriticalAlarmed and getFdrs return fields that only onParseExtendedData
 * fills in.
 */
package com.norvezo.common.reading.itron.cyblewmbus;

import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.FdrRead;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CybleWMBusReadParser extends ExtendedReadParser {

    private static final Logger log = LoggerFactory.getLogger(CybleWMBusReadParser.class);

    /**
     * Stays false until onParseExtendedData runs.
     */
    private boolean criticalAlarm;

    /**
     * Backflow volume in litres, taken from the Backflow object.
     */
    private long backflowIndex;

    private String miuSerialNumber;

    /**
     * Stays null unless both monthly index objects are present and flagged Valid and the date
     * parses; getFdrs relies on this null to return an empty result.
     */
    private DateTime monthlyIndexDate;
    private long monthlyIndex;

    /**
     * Written as a side effect of getFilteredAlarms whenever the Alarms string is non-empty: it
     * ends true only if one token equals MemorizedRemovalAlarm.
     */
    private boolean memorizedRemovalAlarm;

    public CybleWMBusReadParser(Route route, ReadEntity re, MeterType mt, CollectionMethod cm) {
        super(route, re, mt, cm);
    }

    /**
     * Every name becomes an unknown unified alarm, because this parser maps no Cyble alarm name to
     * a specific category.
     */
    private Alarm getAlarmByName(String name) {
        return new Alarm(name, false, UnifiedAlarm.unknown);
    }

    /**
     * A null filter keeps every alarm; otherwise only names in the filter are kept. Repeated names
     * collapse into one map entry, and without extended data the list is empty.
     */
    private List<Alarm> getFilteredAlarms(Set<String> filter) {
        ArrayList<Alarm> alarms = new ArrayList<>();
        JsonObject extended = getExtendedAsJson();

        if (extended != null) {
            HashMap<String, Boolean> tmpalarms = new HashMap<>();
            JsonObject cybleData = extended.getAsJsonObject("CybleOmsData");

            String a = Conversion.getJsonString(cybleData, "Alarms");
            if (StringUtils2.notNullOrEmpty(a)) {

                // The pattern is a comma plus an optional space, so both "LeakAlarm,
                // MemorizedRemovalAlarm" and "LeakAlarm,MemorizedRemovalAlarm" give two tokens.
                String[] astr = a.split(", ?");
                boolean test = false;

                for(String at : astr) {

                    if (at.equals("MemorizedRemovalAlarm")) {
                        test = true;
                    }
                    memorizedRemovalAlarm = test;

                    tmpalarms.put(at, true);
                }
            }

            // All entries here are true, so only the filter removes names; the result follows
            // HashMap order, not the order in the string.
            for (Map.Entry<String, Boolean> entry : tmpalarms.entrySet()) {
                if (entry.getValue() != null && !entry.getValue()) continue;
                if (filter != null && !filter.contains(entry.getKey())) continue;
                alarms.add(getAlarmByName(entry.getKey()));
            }
        }
        return alarms;
    }

    /**
     * Parses a zone-less ISO 8601 text and re-expresses it in the route's transponder timezone.
     * Returns null for null or empty input, and logs and returns null when parsing fails.
     */
    private DateTime parseDate(String strDate) {
        if (StringUtils2.notNullOrEmpty(strDate)) {
            try {
                DateTimeZone tz = Conversion.getDateTimeZoneForID(route.getTransponderTimezone());
                return Conversion.ISO8601_NO_TZ.parseDateTime(strDate).withZone(tz);
            } catch (Exception ex) {
                log.error("Cannot parse date " + strDate, ex);
            }
            return null;
        }
        return null;
    }


    @Override
    public List<Alarm> getAlarms() {
        return getFilteredAlarms(null);
    }

    @Override
    public Fdrs getFdrs() {

        if (monthlyIndexDate == null) {
            return Fdrs.EMPTY;
        }

        // A one-month period holding a single FDR at the stored monthly date and index.
        Fdrs fdrs = new Fdrs(getMeterType(), Period.months(1));
        fdrs.add(new FdrRead(monthlyIndexDate, monthlyIndex));
        return fdrs;
    }

    @Override
    public boolean getCanResetAlarm() {
        return false;
    }

    @Override
    public String getMeterSerial() {
        return null;
    }

    @Override
    public String getMiu() {
        return miuSerialNumber;
    }

    @Override
    public boolean isAlarmed() {
        // Recomputed from the JSON on each call instead of being cached.
        return getAlarms().size() > 0;
    }

    @Override
    public boolean isCriticalAlarmed() {
        return criticalAlarm;
    }

    @Override
    public void onParseExtendedData() {
        JsonObject extended = getExtendedAsJson();
        String deviceId = Conversion.getJsonString(extended, "DeviceId");

        // An absent DeviceId leaves any earlier MIU in place.
        if (deviceId != null) {
            miuSerialNumber = deviceId;
        }

        if (extended != null) {
            JsonObject cybleData = extended.getAsJsonObject("CybleOmsData");

            Set<String> filter = route.criticalAlarms();
            if(filter.size() <= 0)
                filter = ItronBaseReadParser.DEFAULT_CRITICAL_ALARMS;
            // This call also refreshes memorizedRemovalAlarm, so it must come before the tamper
            // flag is copied on the next line.
            this.criticalAlarm = getFilteredAlarms(filter).size() > 0;

            getReadEntity().setTamper(memorizedRemovalAlarm);

            String dateStr = Conversion.getJsonString(cybleData, "DateAndTime");
            DateTime dt = parseDate(dateStr);
            if (dt != null) {
                getReadEntity().setReadDate(dt);
            }

            // A missing Volume is treated as an encrypted payload, and the read is skipped instead
            // of indexed.
            JsonObject volume = cybleData.getAsJsonObject("Volume");
            if (volume != null) {
                long vli = ItronBaseReadParser.litreValue(volume);
                getReadEntity().setIndexL(vli);
            } else {
                addTag("wmbus-encrypted-read");
                getReadEntity().setReadType(ReadType.Skip);
            }

            JsonObject backflow = cybleData.getAsJsonObject("Backflow");
            if (backflow != null) {
                backflowIndex = ItronBaseReadParser.litreValue(backflow);
            }

            // use monthly index and date as FDR
            JsonObject mbi = cybleData.getAsJsonObject("MonthlyIndex");
            JsonObject mbid = cybleData.getAsJsonObject("MonthlyIndexDate");
            // Both objects must exist and carry Valid true; otherwise the earlier monthly values
            // are kept.
            if (mbi != null && Conversion.getJsonBoolean(mbi, "Valid") && mbid != null && Conversion.getJsonBoolean(mbid, "Valid")) {
                monthlyIndex = ItronBaseReadParser.litreValue(mbi.getAsJsonObject("Value"));
                String strDate = Conversion.getJsonString(mbid, "Value");
                monthlyIndexDate = parseDate(strDate);
            }

            if (backflow != null) {
                backflowIndex = ItronBaseReadParser.litreValue(backflow);
            }

        }
    }

    @Override
    public List<Integer> getLeaks() {
        return null;
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }
}
