/*
 * Reports whether the saved read type held in readTypeState is Skip or Manual.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.CurrentSavedReadType;
import com.norvezo.syvivik.state.MeterAttributes2;
import kotlin.jvm.functions.Function0;

public final class IsSkipOrManual implements Function0 {
    public final androidx.compose.runtime.B1_2 readTypeState;

    public IsSkipOrManual(androidx.compose.runtime.B1_2 readTypeState) {
        this.readTypeState = readTypeState;
    }

    @Override
    public final Boolean invoke() {
        // The value must be a non-null MeterAttributes2. It is read afresh for each comparison, so
        // the answer follows the latest value.
        return Boolean.valueOf(((MeterAttributes2) readTypeState.getValue()).getCurrentSavedReadType() == CurrentSavedReadType.Skip || ((MeterAttributes2) readTypeState.getValue()).getCurrentSavedReadType() == CurrentSavedReadType.Manual);
    }
}
