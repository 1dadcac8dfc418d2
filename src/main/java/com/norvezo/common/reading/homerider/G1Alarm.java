/*
 * Lists eight G1 alarm flags, each a single bit of one byte from 0x80 down to 0x1, and maps each
 * flag to a unified alarm category. fromKey returns a flag's bit mask, and toAlarm wraps the flag
 * in an Alarm whose time span is unknown.
 */
package com.norvezo.common.reading.homerider;

import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.UnifiedAlarm;
import com.norvezo.common.model.UnifiedTimeSpan;

import java.util.HashMap;
import java.util.Map;

public enum G1Alarm {
    /**
     * The two ENERGY bits sit at 0x80 and 0x40 and map to the same proprietary category.
     */
    ENERGY_MSB(0x80, UnifiedAlarm.mbus_proprietary),
    ENERGY_LSB(0x40, UnifiedAlarm.mbus_proprietary),
    POSSIBLE_SENSOR_FAILURE(0x20, UnifiedAlarm.hardware_fault),
    TAMPER(0x10, UnifiedAlarm.tamper_memorized),
    BACKFLOW(0x8, UnifiedAlarm.backflow_memorized),
    PENDING_PERSISTENT_FLOW(0x4, UnifiedAlarm.mbus_proprietary),
    PERSISTENT_FLOW(0x2, UnifiedAlarm.leak),
    RF_FAILURE(0x1, UnifiedAlarm.rf_failure);

    /**
     * Filled once at class load by the block below with every constant, so any constant passed to
     * fromKey finds its mask.
     */
    private static final Map<G1Alarm, Integer> keyToInt = new HashMap<>();
    static {
        for (G1Alarm n : G1Alarm.values()) {
            keyToInt.put(n, n.value);
        }
    }

    int value;
    UnifiedAlarm unifiedAlarm;

    G1Alarm(int val, UnifiedAlarm a) {
        value = val;
        unifiedAlarm = a;
    }

    public static int fromKey(G1Alarm alarm) {
        // A null argument finds no entry, and unboxing that null result throws
        // NullPointerException.
        return keyToInt.get(alarm);
    }

    public Alarm toAlarm() {
        return new Alarm(this.name(), false, unifiedAlarm, UnifiedTimeSpan.unknown, false);
    }
}
