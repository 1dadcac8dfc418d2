/*
 * Supplies the alarm list from the latest radio read held in a Compose State, and returns an empty
 * list when there is no completed read, no extended data or no alarm list.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;

import com.norvezo.domain.AlarmReference;
import com.norvezo.domain.wirelessreading.ExtendedReadData;
import com.norvezo.domain.wirelessreading.RadioOperationResult;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AlarmsProvider implements Function0 {
    public final State state;

    public AlarmsProvider(State state) {
        this.state = state;
    }

    @Override
    public final List<AlarmReference> invoke() {
        ExtendedReadData extendedReadData;
        // The state must hold a ReadCompleted or null; any other value fails this cast.
        RadioOperationResult.ReadCompleted readCompleted = (RadioOperationResult.ReadCompleted) this.state.getValue();
        List<AlarmReference> alarms = (readCompleted == null || (extendedReadData = readCompleted.getExtendedReadData()) == null) ? null : extendedReadData.getAlarms();
        return alarms == null ? CollectionsKt.emptyList() : alarms;
    }
}
