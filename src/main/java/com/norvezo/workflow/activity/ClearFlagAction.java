/*
 * No-argument callback that writes false into the held MutableState each time it is invoked.
 */
package com.norvezo.workflow.activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState flag;

    @Override
    public Object invoke() {
        clearFlag();
        return Unit.INSTANCE;
    }

    public final void clearFlag() {
        Boolean value = Boolean.FALSE;
        // Writing a MutableState notifies Compose readers of the flag, so they recompose.
        flag.setValue(value);
    }

    public ClearFlagAction(MutableState mutableStateHolder) {
        this.flag = mutableStateHolder;
    }
}
