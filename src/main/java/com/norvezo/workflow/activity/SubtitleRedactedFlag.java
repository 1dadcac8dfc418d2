/*
 * Zero-argument Kotlin function that reports whether the ActiveStepState now held in the Compose
 * State marks its subtitle as redacted.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.State;
import com.norvezo.workflow.viewmodel.ActiveStepState;
import kotlin.jvm.functions.Function0;

public final class SubtitleRedactedFlag implements Function0 {
    public final State viewModelState;

    public SubtitleRedactedFlag(final State viewModelState) {
        this.viewModelState = viewModelState;
    }

    @Override
    public final Boolean invoke() {
        ActiveStepState state = (ActiveStepState) viewModelState.getValue();
        // A null state counts as not redacted, so this returns false rather than failing.
        return state != null && state.getSubtitleRedacted();
    }
}
