/*
 * Pulls the alarm list out of the current radio read result by walking from the result to its
 * extended read data and then to the alarms.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.AlarmReference;
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import com.norvezo.syvivik.domain.wirelessreading.ExtendedReadData;

/**
 * Alarms of the current radio read result, or an empty list when there are none.
 */
public final class RadioReadAlarms implements Function0 {
    public final androidx.compose.runtime.B1_2 radioReadState;

    public RadioReadAlarms(androidx.compose.runtime.B1_2 radioReadState) {
        this.radioReadState = radioReadState;
    }

    @Override
    public final List<AlarmReference> invoke() {
        // Each step may be null. A null result, null extended data or null alarm list all yield an
        // empty list, so callers never receive null.
        RadioReadResult r = (RadioReadResult) radioReadState.getValue();
        ExtendedReadData ext = r == null ? null : r.getExtendedReadData();
        List<AlarmReference> alarms = ext == null ? null : ext.getAlarms();
        return alarms == null ? CollectionsKt.emptyList() : alarms;
    }
}
