/*
 * Maps each single-bit alarm flag, from 0x80 down to 0x1, to a shared UnifiedAlarm category, with
 * three flags folding into leak and two into mbus_proprietary. fromKey reads a constant's bit back
 * through a lookup map that is filled once when the enum loads.
 */
package com.norvezo.common.reading.homerider;

import com.norvezo.common.model.UnifiedAlarm;

import java.util.HashMap;
import java.util.Map;

public enum G2Alarm {
    STOPS_OR_LEAKS(0x80, UnifiedAlarm.leak),
    CURRENT_PERSISTENCE(0x40, UnifiedAlarm.leak),
    PAST_PERSISTENCE(0x20, UnifiedAlarm.leak),
    WATER_QUALITY(0x10, UnifiedAlarm.water_quality),
    TAMPER(0x8, UnifiedAlarm.tamper_memorized),
    SYSTEM(0x4, UnifiedAlarm.mbus_proprietary),
    METROLOGY(0x2, UnifiedAlarm.hardware_fault),
    CURRENT_ALARMS(0x1, UnifiedAlarm.mbus_proprietary);

    int value;
    UnifiedAlarm unifiedAlarm;

    G2Alarm(int value, UnifiedAlarm unifiedAlarm) {
        this.value=value;
        this.unifiedAlarm = unifiedAlarm;
    }

    private static final Map<G2Alarm, Integer> keyToInt = new HashMap<>();
    static {
        for (G2Alarm type : G2Alarm.values())
            keyToInt.put(type, type.value);
    }
    /**
     * For example, fromKey(TAMPER) gives 8; a null key finds no entry, and unboxing the missing
     * value throws a NullPointerException.
     */
    public static int fromKey(G2Alarm key) {
        return keyToInt.get(key);
    }
}
