/*
 * Zero-argument Kotlin function that reads the current ActiveStepState from a Compose State and
 * reports whether its subtitle is redacted.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.State;
import com.norvezo.workflow.viewmodel.ActiveStepState;
import kotlin.jvm.functions.Function0;

public final class SubtitleRedactedCheck implements Function0 {
    public final State viewModelState;

    public SubtitleRedactedCheck(final State viewModelState) {
        this.viewModelState = viewModelState;
    }

    @Override
    public final Boolean invoke() {
        ActiveStepState state = (ActiveStepState) viewModelState.getValue();
        // A null state yields false instead of throwing, so the answer is defined before any step
        // state is available.
        return state != null && state.getSubtitleRedacted();
    }
}
