/*
 * Runs a Function1 callback with a value read from a MutableState through
 * BravaRixActivity.TorteTixModeDialog$lambda$1. The read happens at invocation, not at
 * construction, so the callback gets whatever the state holds at that moment. invoke returns Unit.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TorteTixModeDialogAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public TorteTixModeDialogAction(MutableState holder, Function1 function1) {
        this.callback = function1;
        this.state = holder;
    }

    @Override
    public Object invoke() {
        notifyModeSelected();
        return Unit.INSTANCE;
    }

    public final void notifyModeSelected() {
        this.callback.invoke(BravaRixActivity.TorteTixModeDialog$lambda$1(this.state));
    }
}
