/*
 * Reads the Badger Orion payload held in a read's extended JSON under "BadgerOrionData".
 * onParseExtendedData takes the litre volume from the "Volume" object and copies the leak and
 * backflow flags from "ManufacturerStatus" onto the read entity. getAlarms turns the true flags in
 * that same status object into Alarm instances. When no non-negative volume is found, the read
 * gets the "wmbus-encrypted-read" tag and is marked Skip instead of receiving an index. The
 * remaining parser queries return fixed false or null values.
 */
package com.norvezo.common.reading.badger;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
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

import java.util.List;

public class BadgerWMBusReadParser extends ExtendedReadParser
{
    public BadgerWMBusReadParser(Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod collectionMethod)
    {
        super(route, readEntity, meterType, collectionMethod);
    }

    @Override
    public boolean getCanResetAlarm()
    {
        return false;
    }

    @Override
    public Fdrs getFdrs()
    {
        return null;
    }

    @Override
    public List<Integer> getLeaks()
    {
        return null;
    }

    @Override
    public String getMeterSerial()
    {
        return null;
    }

    @Override
    public String getMiu()
    {
        return null;
    }

    @Override
    public boolean isAlarmed()
    {
        return false;
    }

    @Override
    public boolean isCriticalAlarmed()
    {
        return false;
    }

    @Override
    public List<Alarm> getAlarms()
    {
        // Each missing level (no extended JSON, no BadgerOrionData, no ManufacturerStatus) falls
        // through to an empty list, never null.
        List<Alarm> alarms = Lists.newArrayList();
        JsonObject extended = getExtendedAsJson();
        if (null != extended)
        {
            JsonObject badgerOrionData = extended.getAsJsonObject("BadgerOrionData");
            if (null != badgerOrionData)
            {
                JsonObject manufacturerStatus = badgerOrionData.getAsJsonObject("ManufacturerStatus");
                if (null != manufacturerStatus)
                {
                    // Only these four keys are checked, in this order, and each one that is true
                    // adds one alarm; for example {"BatteryLow":true,"BackFlow":true} yields
                    // BatteryLow (unknown) followed by BackFlow (backflow_memorized).
                    addAlarmIfTrue(alarms, manufacturerStatus, "ContinuousFlow", "BrokenPipe", "BatteryLow", "BackFlow");
                }
            }
        }
        return alarms;
    }

    private void addAlarmIfTrue(List<Alarm> alarms, JsonObject parent, String... names)
    {
        for (String alarmCode : names)
        {
            // A key that is absent from the object is skipped; a key that is present must hold a
            // value Gson can read as a boolean.
            JsonElement status = parent.get(alarmCode);
            if (null != status && status.getAsBoolean())
            {
                alarms.add(getAlarmByName(alarmCode));
            }
        }
    }

    /**
     * Only ContinuousFlow (leak) and BackFlow (backflow_memorized) have a specific unified alarm;
     * BrokenPipe, BatteryLow and any other code map to unknown, and every alarm is built with the
     * same false flag.
     */
    public Alarm getAlarmByName(String alarmCode)
    {
        switch (alarmCode)
        {
            case "ContinuousFlow":
                return new Alarm(alarmCode, false, UnifiedAlarm.leak);
            case "BackFlow":
                return new Alarm(alarmCode, false, UnifiedAlarm.backflow_memorized);
            default:
                return new Alarm(alarmCode, false, UnifiedAlarm.unknown);
        }
    }

    @Override
    public boolean isLegacyWakeUpAllWeek()
    {
        return false;
    }

    @Override public void onParseExtendedData()
    {
        // -1 acts as a "no volume" marker, so a read without a Volume object ends up in the skip
        // branch below.
        long index = -1L;
        JsonObject extended = getExtendedAsJson();
        if (null != extended)
        {
            JsonObject badgerOrionData = extended.getAsJsonObject("BadgerOrionData");
            if (null != badgerOrionData)
            {
                JsonObject state = badgerOrionData.getAsJsonObject("Volume");
                if (null != state)
                {
                    // A negative result from litreValue is treated the same way as a missing
                    // Volume object.
                    index = ItronBaseReadParser.litreValue(state);
                }

                JsonObject status = badgerOrionData.getAsJsonObject("ManufacturerStatus");
                if (null != status)
                {
                    // The has() checks turn an absent key into false rather than calling get on
                    // it, so both flags are always written whenever ManufacturerStatus exists.
                    getReadEntity().setLeak(status.has("ContinuousFlow") && status.get("ContinuousFlow").getAsBoolean());
                    getReadEntity().setBackflow(status.has("BackFlow") && status.get("BackFlow").getAsBoolean());
                }
            }
        }

        // Zero is a valid index; only negative values cause the read to be tagged and skipped.
        if (index >= 0L)
        {
            getReadEntity().setIndexL(index);
        }
        else
        {
            addTag("wmbus-encrypted-read");
            getReadEntity().setReadType(ReadType.Skip);
        }
    }
}
