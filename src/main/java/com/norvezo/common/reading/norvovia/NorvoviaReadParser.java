/*
 * Builds a stored read from collected Norvovia frames and parses it back. fromFrames writes the
 * BUP index and the frames' JSON into a ReadEntity. getAlarms later takes the alarm names from the
 * first "Norvovia Read" entry of that JSON and rebuilds Alarm objects through getAlarmByName.
 * onParseExtendedData turns those alarms into the tamper, leak and backflow flags on the entity,
 * while serial, MIU, FDRS and leak lists return null and alarm reset is refused.
 */
package com.norvezo.common.reading.norvovia;

import android.location.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvovia.common.enums.AlarmMain;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.reading.core.ExtendedReadParser;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NorvoviaReadParser extends ExtendedReadParser {

    public NorvoviaReadParser(Route route, ReadEntity readEntity, MeterType meterType, CollectionMethod collectionMethod) {
        super(route, readEntity, meterType, collectionMethod);
    }

    @Override
    public boolean getCanResetAlarm() { return false; }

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
    public boolean isCriticalAlarmed() {
        return false;
    }

    @Override
    public boolean isLegacyWakeUpAllWeek() {
        return false;
    }

    @Override
    public List<Integer> getLeaks() { return null; }

    @Override
    public boolean isAlarmed() {
        // Any alarm name counts, including names that map to unknown, so a low-battery alarm alone
        // makes the read alarmed.
        return getAlarms().size()> 0;
    }

    private static boolean isLeak(Alarm alarm) {
        // Compares against the enum's toString, the same form NorvoviaFrames.getAlarms stores, so
        // both sides must keep using toString.
        return alarm.name.equals(AlarmMain.LEAK.toString());
    }

    private static boolean isMagneticTamper(Alarm alarm) {
        return alarm.name.equals(AlarmMain.MAGNETIC_TAMPER.toString());
    }

    private static boolean isBackflow(Alarm alarm) {
        return alarm.name.equals(AlarmMain.BACKFLOW.toString());
    }

    private void addAlarmFromElement(List alarms, JsonElement elem) {
        // Each array element is read as a plain alarm name and rebuilt through getAlarmByName.
        alarms.add(getAlarmByName(elem.getAsString()));
    }

    /**
     * frames must hold a BUP, since getIndex reads it. The extended data is the JSON from
     * NorvoviaFrames.getAsJson, encoded in the platform charset.
     */
    public static Read fromFrames(Meter meter, Location location, NorvoviaFrames frames, boolean isDriveBy) {
        ReadEntity readEntity = new ReadEntity();
        readEntity.setReadType(ReadType.NorvoviaRf);
        // getIndex reads the latest BUP's value, so the index never comes from a SEMI.
        readEntity.setIndexL(frames.getIndex());
        readEntity.setExtended(frames.getAsJson().toString().getBytes());
        readEntity.setMid(meter.getMid());
        readEntity.putLocation(location);
        readEntity.setDriveby(isDriveBy);
        // The scheduled route purpose id is set only when the meter has one; otherwise srpid is
        // left unset.
        if (meter.getScheduledRoutePurpose() != null) {
            readEntity.setSrpid(meter.getScheduledRoutePurpose().getSrpid());
        }
        return new Read(meter, readEntity);
    }

    /**
     * Only tamper, leak and backflow regain a unified alarm here; every other name, including ones
     * NorvoviaFrames mapped, becomes unknown.
     */
    public Alarm getAlarmByName(String name) {
        if (AlarmMain.MAGNETIC_TAMPER.toString().equals(name)) {
            return new Alarm(name, false, UnifiedAlarm.tamper_memorized);
        }
        if (AlarmMain.LEAK.toString().equals(name)) {
            return new Alarm(name, false, UnifiedAlarm.leak);
        }
        if (AlarmMain.BACKFLOW.toString().equals(name)) {
            return new Alarm(name, false, UnifiedAlarm.backflow_memorized);
        }

        return new Alarm(name, false, UnifiedAlarm.unknown);
    }

    @Override
    public List<Alarm> getAlarms() {
        ArrayList<Alarm> alarms = new ArrayList<>();
        // Expects the layout from NorvoviaFrames.getAsJson: a root holding a "Norvovia Read" array
        // whose first object holds an "Alarms" array of names.
        JsonObject extData = getExtendedAsJson();
        if (extData.has("Norvovia Read")) {
            // Only the first entry is read; getAsJson writes at most one.
            JsonObject readObject = (JsonObject) extData.getAsJsonArray("Norvovia Read").get(0);
            if (readObject.has("Alarms")) {
                JsonArray alarmArray = readObject.getAsJsonArray("Alarms");
                // Names keep their order and duplicates; for example ["LEAK", "LOW_BATTERY"] gives
                // a leak alarm and an unknown one.
                alarmArray.forEach(alarmElem -> addAlarmFromElement(alarms, alarmElem));
            }
        }
        return alarms;
    }


    @Override
    public void onParseExtendedData() {
        // All three flags are written on each call, true or false, so a reparse replaces earlier
        // values, and an alarm list without those names clears all of them.
        Collection alarms = getAlarms();
        // Flags are matched by alarm name, so they depend on the names NorvoviaFrames writes.
        getReadEntity().setTamper(alarms.stream().anyMatch((Object a) -> isMagneticTamper((Alarm) a)));
        getReadEntity().setLeak(alarms.stream().anyMatch((Object a) -> isLeak((Alarm) a)));
        getReadEntity().setBackflow(alarms.stream().anyMatch((Object a) -> isBackflow((Alarm) a)));
    }
}
