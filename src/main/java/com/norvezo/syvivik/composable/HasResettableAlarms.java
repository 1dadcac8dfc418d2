/*
 * Answers whether any alarm in the state's current list can be reset, and stops at the first alarm
 * that can.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.AlarmReference;

import java.util.Collection;
import java.util.Iterator;

public final class HasResettableAlarms implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.State alarmsState;

    public HasResettableAlarms(androidx.compose.runtime.State state) {
        this.alarmsState = state;
    }

    @Override
    public final Boolean invoke() {
        Iterable alarms = (Iterable) this.alarmsState.getValue();
        // An empty Collection returns false without creating an iterator; for example,
        // [canReset=false, canReset=true] returns true at the second element.
        if ((alarms instanceof Collection) && ((Collection) alarms).isEmpty()) {
            return Boolean.FALSE;
        }
        Iterator it = alarms.iterator();
        while (it.hasNext()) {
            if (((AlarmReference) it.next()).getCanReset()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
