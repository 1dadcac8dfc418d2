/*
 * Clears a selection without choosing an option. invoke reports a null choice to onSelect, sets
 * selectedState to false, drops focus, and returns Unit. Every branch of the switch runs those
 * same three steps, so kind does not change the outcome.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusClearAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableState selectedState;
    public final FocusManager focusManager;

    public FocusClearAction(Function1 onSelect, MutableState selectedState, FocusManager focusManager, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.selectedState = selectedState;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // onSelect sees the null before the state flips and before focus is cleared.
                // Passing true to clearFocus forces focus off even where a focused node holds onto
                // it.
                this.onSelect.invoke(null);
                this.selectedState.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke(null);
                this.selectedState.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(null);
                this.selectedState.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
