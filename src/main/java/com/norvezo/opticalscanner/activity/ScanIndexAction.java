/*
 * Wraps a deferred action on an index and a MutableState, and the constructor's argument order
 * chooses the action. The order (state, index) calls BarcodeScanningActivity.updateSelectedIndex,
 * and (index, state) calls the SpyActivity tab helper.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.MutableState;

import com.norvezo.reader.spy.SpyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanIndexAction implements Function0 {
    // Selects which call invoke() makes
    public final int caseIndex;
    public final MutableState state;
    public final int index;

    public ScanIndexAction(MutableState state, int index) {
        caseIndex = 0;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Case 0 returns whatever updateSelectedIndex returns, while the other case always
                // returns Unit.
                return BarcodeScanningActivity.updateSelectedIndex(this.index, state);
            default:
                SpyActivity._access$SpyTabs$lambda$33(this.state, index);
                return Unit.INSTANCE;
        }
    }

    public ScanIndexAction(int index, MutableState state) {
        caseIndex = 1;
        this.index = index;
        this.state = state;
    }
}
