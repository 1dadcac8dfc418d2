/*
 * Tells whether any alarm reference in a state holder is resettable, as a no-argument callback
 * that returns a Boolean.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.AlarmReference;

import java.util.Collection;
import java.util.Iterator;

import androidx.compose.runtime.B1_2;
import functions.ClickAction;

public final class ResettableAlarmsCheck implements ClickAction {
    public final B1_2 alarmReferences;

    public ResettableAlarmsCheck(B1_2 alarmReferences) {
        this.alarmReferences = alarmReferences;
    }

    // True when at least one alarm can be reset
    @Override
    public final Boolean invoke() {
        Iterable value = (Iterable) this.alarmReferences.getValue();
        // An empty collection returns false at once. Any other Iterable, including one that is not
        // a Collection, is walked until the first resettable entry.
        if (value instanceof Collection && ((Collection) value).isEmpty()) {
            return false;
        }
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            if (((AlarmReference) iterator.next()).getCanReset()) {
                return true;
            }
        }
        return false;
    }
}
