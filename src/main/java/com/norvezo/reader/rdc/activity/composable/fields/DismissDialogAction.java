/*
 * Callback that hides a dialog by setting the shared dialogVisible state to false. invoke runs it
 * and returns Unit, so it fits wherever a Function0 is expected.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState<Boolean> dialogVisible;

    public DismissDialogAction(MutableState<Boolean> mutableState) {
        this.dialogVisible = mutableState;
    }

    public final void dismissDialog() {
        this.dialogVisible.setValue(false);
    }

    @Override
    public Object invoke() {
        dismissDialog();
        return Unit.INSTANCE;
    }
}
