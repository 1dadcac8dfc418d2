/*
 * Zero-argument callback that dismisses a focused field by calling onDismiss with a null argument,
 * setting the shared focus state to false, and then clearing focus through the focus manager.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;

public final class DismissFocusAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final MutableState focusState;
    public final androidx.compose.ui.focus.FocusManager focusManager;

    public DismissFocusAction(kotlin.jvm.functions.Function1 onDismiss, MutableState focusState, androidx.compose.ui.focus.FocusManager focusManager, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.focusState = focusState;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        // Every kind value, including ones not listed, runs the same steps, so kind does not
        // change what happens.
        switch (kind) {
            case 0:
            case 1:
            default:
                this.onDismiss.invoke(null);
                Boolean isFocused = Boolean.FALSE;
                focusState.setValue(isFocused);
                focusManager.clearFocus(true);
                return kotlin.Unit.INSTANCE;
        }
    }
}
