/*
 * Holds an int alarm bit mask and a long value on top of the fields inherited from SrfTelegram,
 * and expands the mask into the matching AlarmMain constants. equals and hashCode extend the
 * superclass versions with both fields. toString lists inherited getters followed by these two.
 */
package com.norvovia.sirtlib.telegrams;

import com.norvovia.common.enums.AlarmMain;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public class BupTelegram extends SrfTelegram {

    private int alarms;
    private long value;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // BupTelegram, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        BupTelegram that = (BupTelegram) o;
        return alarms == that.alarms &&
                value == that.value;
    }

    public Set<AlarmMain> getAlarmList() {
        // LinkedHashSet keeps the order of AlarmMain.values(), so alarms come out in declaration
        // order. With alarms 0 the set is empty, unless some constant has value 0.
        Set<AlarmMain> alarmList = new LinkedHashSet<>();
        for (AlarmMain alarm : AlarmMain.values()) {
            // A constant matches only if all of its bits are set. For example, alarms 0b0101
            // matches a constant valued 0b0100 but not one valued 0b0110.
            if ((alarms & alarm.getValue()) == alarm.getValue()) {
                alarmList.add(alarm);
            }
        }
        return alarmList;
    }

    public int getAlarms() {
        return alarms;
    }

    public long getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), alarms, value);
    }

    public void setAlarms(int alarms) {
        this.alarms = alarms;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "BupTelegram { " +
                "timestamp=" + getTimestamp() +
                ", rssi=" + getRssi() +
                ", address=" + getAddress() +
                ", lat=" + isBupWithLat() +
                ", decrypted=" + isDecrypted() +
                ", appCode=" + getAppCode() +
                ", rfSequence=" + getRfSequence() +
                ", appSequence=" + getAppSequence() +
                ", alarms=" + getAlarms() +
                ", value=" + getValue() +
                " }";
    }
}
