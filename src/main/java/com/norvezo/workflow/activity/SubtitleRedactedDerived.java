/*
 * Reports whether the current ActiveStepState has its subtitle redacted, giving false when the
 * State holds null. The header uses it as a derivedStateOf calculation.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.State;

import com.norvezo.workflow.viewmodel.ActiveStepState;

import kotlin.jvm.functions.Function0;

public final class SubtitleRedactedDerived implements Function0 {
    public final State viewModelState;

    @Override
    public final Boolean invoke() {
        ActiveStepState value = (ActiveStepState) viewModelState.getValue();
        // Reading getValue here makes the held State a dependency of any derived state that wraps
        // this lambda.
        return Boolean.valueOf(value != null ? value.getSubtitleRedacted() : false);
    }

    public SubtitleRedactedDerived(State readableState) {
        this.viewModelState = readableState;
    }
}
