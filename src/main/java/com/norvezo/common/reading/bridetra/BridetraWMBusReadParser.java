package com.norvezo.common.reading.bridetra;

import com.google.common.collect.Lists;
import com.google.gson.JsonObject;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ExtendedReadParser;
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;

import java.util.List;

/**
 * Parser for Bridetra wM-Bus reads. Only the volume index comes from the extended data. Every alarm,
 * leak, MIU and serial accessor returns a fixed empty, false or null value, so callers must accept
 * null from getMiu, getFdrs, getLeaks and getMeterSerial.
 */
public class BridetraWMBusReadParser extends ExtendedReadParser {
    public BridetraWMBusReadParser(Route route, ReadEntity read, MeterType meterType, CollectionMethod collectionMethod) {
        super(route, read, meterType, collectionMethod);
    }

    @Override
    public void onParseExtendedData() {
        // -1 marks "no volume found". It stays -1 when the extended JSON, the BridetraHydrusData
        // object or its Volume object is absent.
        long index = -1;
        JsonObject extendedData = getExtendedAsJson();
        if (extendedData != null) {
            JsonObject bridetraHydrusData = extendedData.getAsJsonObject("BridetraHydrusData");
            if (bridetraHydrusData != null) {
                JsonObject volume = bridetraHydrusData.getAsJsonObject("Volume");
                if (volume != null) {
                    index = ItronBaseReadParser.litreValue(volume);
                }
            }
        }
        // Zero is a valid index. Only a negative value, whether the sentinel or one returned by
        // litreValue, turns the read into a skip.
        if (index >= 0) {
            getReadEntity().setIndexL(index);
        } else {
            // No readable volume, so the telegram is treated as encrypted and skipped.
            addTag("wmbus-encrypted-read");
            getReadEntity().setReadType(ReadType.Skip);
        }
    }

    @Override
    public String getMiu() {
        return null;
    }

    @Override
    public List<Alarm> getAlarms() {
        return Lists.newArrayList();
    }

    @Override
    public boolean isAlarmed() {
        return false;
    }

    @Override
    public boolean getCanResetAlarm() {
        return false;
    }

    @Override
    public Fdrs getFdrs() {
        return null;
    }

    @Override
    public boolean isCriticalAlarmed() {
        return false;
    }

    @Override
    public List<Integer> getLeaks() {
        return null;
    }

    @Override
    public String getMeterSerial() {
        return null;
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }
}
