/*
 * Lists eight G2 macro alarm flags, each a single bit of one byte from 0x1 up to 0x80, and maps
 * each flag to a unified alarm category. Three of the flags share the leak category. fromKey
 * returns a flag's bit mask, and toAlarm wraps the flag in an Alarm.
 */
package com.norvezo.common.reading.homerider;

import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.UnifiedTimeSpan;

import java.util.HashMap;
import java.util.Map;

public enum G2MacroAlarm {
    CURRENT_ALARMS(0x1, UnifiedAlarm.mbus_proprietary),
    METROLOGY(0x2, UnifiedAlarm.hardware_fault),
    SYSTEM(0x4, UnifiedAlarm.mbus_proprietary),
    TAMPER(0x8, UnifiedAlarm.tamper_memorized),
    WATER_QUALITY(0x10, UnifiedAlarm.water_quality),
    PAST_PERSISTENCE(0x20, UnifiedAlarm.leak),
    CURRENT_PERSISTENCE(0x40, UnifiedAlarm.leak),
    STOPS_OR_LEAKS(0x80, UnifiedAlarm.leak);

    /**
     * Filled at class load with every constant, so fromKey only fails for null, where unboxing the
     * missing value throws NullPointerException.
     */
    private static final Map<G2MacroAlarm, Integer> keyToInt = new HashMap<>();
    static {
        for (G2MacroAlarm n : G2MacroAlarm.values()) {
            keyToInt.put(n, n.value);
        }
    }

    int value;
    UnifiedAlarm unifiedAlarm;

    G2MacroAlarm(int val, UnifiedAlarm a) {
        value = val;
        unifiedAlarm = a;
    }

    public static int fromKey(G2MacroAlarm alarm) {
        return keyToInt.get(alarm);
    }

    public Alarm toAlarm() {
        return new Alarm(this.name(), false, unifiedAlarm, UnifiedTimeSpan.unknown, false);
    }
}
