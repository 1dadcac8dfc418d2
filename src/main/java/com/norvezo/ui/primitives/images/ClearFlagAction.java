/*
 * Wraps a MutableState so that clearing it can be passed around as a no-argument Kotlin callback:
 * invoke stores Boolean.FALSE through clearFlag and returns Unit.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the captured boolean state to false when invoked.
 */
public final class ClearFlagAction implements Function0 {
    public final MutableState flagState;

    public ClearFlagAction(MutableState flagState) {
        this.flagState = flagState;
    }

    public final void clearFlag() {
        flagState.setValue(Boolean.FALSE);
    }

    @Override
    public Object invoke() {
        clearFlag();
        return Unit.INSTANCE;
    }
}
