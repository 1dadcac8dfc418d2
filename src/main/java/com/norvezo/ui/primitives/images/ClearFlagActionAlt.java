/*
 * Behaves like ClearFlagAction: invoke delegates to clearFlag, which stores Boolean.FALSE in the
 * captured state, and returns Unit so the object fits any no-argument Kotlin callback slot.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the captured boolean state to false when invoked.
 */
public final class ClearFlagActionAlt implements Function0 {
    public final MutableState flagAlt;

    public ClearFlagActionAlt(MutableState flagAlt) {
        this.flagAlt = flagAlt;
    }

    public final void clearFlag() {
        flagAlt.setValue(Boolean.FALSE);
    }

    @Override
    public Object invoke() {
        clearFlag();
        return Unit.INSTANCE;
    }
}
