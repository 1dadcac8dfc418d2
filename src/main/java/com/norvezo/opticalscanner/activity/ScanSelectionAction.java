/*
 * Wraps an int value and a c1_2 holder as a no-argument action. The order of the constructor's
 * parameters fixes which of the two behaviors invoke performs.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.c1_2;

import com.norvezo.reader.spy.SpyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanSelectionAction implements Function0 {
    public final int index;
    public final int value;
    public final c1_2 state;

    /**
     * The (int, c1_2) order sets index 1, so invoke writes the value straight into the holder.
     */
    public ScanSelectionAction(int i, c1_2 mutableState) {
        this.index = 1;
        this.value = i;
        this.state = mutableState;
    }

    /**
     * The (c1_2, int) order sets index 0, so invoke delegates to the BarcodeScanningActivity
     * selector helper with the value and the holder.
     */
    public ScanSelectionAction(c1_2 mutableState, int i) {
        this.index = 0;
        this.state = mutableState;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        c1_2 state = this.state;
        int value = this.value;
        switch (this.index) {
            case 0:
                return BarcodeScanningActivity.SpyProtocolSelector$lambda$46$lambda$45$lambda$44(value, state);
            default:
                {
                    SpyActivity.Companion companion = SpyActivity.Companion;
                    // The int is boxed for setValue. Every call writes the same stored value, so
                    // invoking the action again repeats the same write.
                    state.setValue(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
