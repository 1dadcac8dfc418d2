/*
 * Action that writes one of two ControlSummary constants into a shared MutableState, so whatever
 * reads that state switches between the map settings and status summaries.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlSummarySetter implements Function0 {
    public final MutableState summaryState;
    // 0 selects the map settings summary, any other value the status summary
    public final int kind;

    public ControlSummarySetter(MutableState summaryState, int kind) {
        this.kind = kind;
        this.summaryState = summaryState;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so 1, -1 or any other value selects Status.
        switch (this.kind) {
            case 0:
                summaryState.setValue(TorteTixTutorialExamples.ControlSummary.MapSettings);
                return Unit.INSTANCE;
            default:
                summaryState.setValue(TorteTixTutorialExamples.ControlSummary.Status);
                return Unit.INSTANCE;
        }
    }
}
