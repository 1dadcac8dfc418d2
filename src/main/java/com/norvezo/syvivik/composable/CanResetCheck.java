/*
 * Answers, from the current alarm list in a Compose State, whether at least one alarm can be
 * reset.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;
import com.norvezo.domain.AlarmReference;
import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.Iterator;

public final class CanResetCheck implements Function0 {
    public final State alarmsState;

    public CanResetCheck(State alarmsState) {
        this.alarmsState = alarmsState;
    }

    // True when any alarm in the state can be reset
    @Override
    public final Boolean invoke() {
        Iterable iterable = (Iterable) this.alarmsState.getValue();
        // An empty Collection returns false without building an iterator; any other Iterable is
        // scanned, and the first alarm whose getCanReset is true ends the scan. For example,
        // [false, true, false] returns true after the second element.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((AlarmReference) it.next()).getCanReset()) {
                    return Boolean.valueOf(true);
                }
            }
        }
        return Boolean.valueOf(false);
    }
}
