/*
 * No-argument callback that first writes false into the held MutableState and then invokes the
 * wrapped action.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAndRunAction implements Function0 {
    public final MutableState flag;
    public final Function0 action;

    @Override
    public Object invoke() {
        clearFlagAndRun();
        return Unit.INSTANCE;
    }

    public final void clearFlagAndRun() {
        Boolean value = Boolean.FALSE;
        // The flag is cleared before the action runs, so the action already sees false, and the
        // flag stays cleared even if the action throws.
        flag.setValue(value);
        action.invoke();
    }

    public ClearFlagAndRunAction(MutableState mutableStateHolder, Function0 actionCallback) {
        this.flag = mutableStateHolder;
        this.action = actionCallback;
    }
}
