/*
 * A no-argument callback that sets the held MutableState to false and then clears focus through
 * the FocusManager. It returns Unit whatever int it was built with.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Collapses the state and drops focus; every variant does the same.
public final class ClearFocusAction implements Function0 {
    public final int variant;
    public final MutableState state;
    public final FocusManager focusManager;

    public ClearFocusAction(MutableState state, FocusManager focusManager, int variant) {
        this.variant = variant;
        this.state = state;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The state is already false when clearFocus runs, so anything reacting to the
                // focus change reads the collapsed value.
                this.state.setValue(Boolean.FALSE);
                // Passing true forces focus to be cleared even if a focused component has captured
                // focus.
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.focusManager.clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
