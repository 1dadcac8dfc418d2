/*
 * Returns a Boolean that is false whenever enabled is false. Otherwise it depends on kind: 0
 * returns the value of state as it is, 1 tests that the MapSettings style URI is not blank, and
 * any other kind returns the negation.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.A2_2;
import com.norvezo.domain.MapSettings;

import functions.ActionCallback;
import kotlin.text.StringsKt;

public final class ConditionalStateLambda implements ActionCallback {
    public final boolean enabled;
    public final int kind;
    public final A2_2 state;

    public ConditionalStateLambda(boolean enabled, A2_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
    }

    // Combines the enabled flag with the observed state, depending on kind.
    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Because && short-circuits, state is not read or cast at all when enabled is
                // false.
                return Boolean.valueOf(this.enabled && ((Boolean) this.state.getValue()).booleanValue());
            case 1:
                // A style URI made only of whitespace counts as blank and gives false.
                return Boolean.valueOf(this.enabled && !StringsKt.isBlank(((MapSettings) this.state.getValue()).getStyleUri()));
            default:
                return Boolean.valueOf(this.enabled && !((Boolean) this.state.getValue()).booleanValue());
        }
    }
}
