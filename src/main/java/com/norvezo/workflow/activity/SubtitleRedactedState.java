/*
 * Function0 that reads the held State and returns the subtitle-redacted flag of its
 * ActiveStepState; a null state yields false rather than throwing.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.State;

import com.norvezo.workflow.viewmodel.ActiveStepState;

import kotlin.jvm.functions.Function0;

public final class SubtitleRedactedState implements Function0 {
    public final State viewModelState;

    @Override
    public final Boolean invoke() {
        ActiveStepState value = (ActiveStepState) viewModelState.getValue();
        return Boolean.valueOf(value != null ? value.getSubtitleRedacted() : false);
    }

    public SubtitleRedactedState(State readableState) {
        this.viewModelState = readableState;
    }
}
