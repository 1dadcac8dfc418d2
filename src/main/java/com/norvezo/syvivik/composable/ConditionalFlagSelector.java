/*
 * Computes a Boolean on demand from a captured flag and a Compose State. The result is false
 * whenever notEmpty is false; otherwise it depends on the state value, in the way that kind
 * selects.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.MapSettings;

import kotlin.text.StringsKt;

public final class ConditionalFlagSelector implements kotlin.jvm.functions.Function0 {
    // Selects which flag is derived from the state.
    public final int kind;
    public final boolean notEmpty;
    public final androidx.compose.runtime.State state;

    public ConditionalFlagSelector(boolean notEmpty, androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.notEmpty = notEmpty;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.notEmpty && (Boolean) this.state.getValue();
            case 1:
                // Kind 1 expects the state to hold MapSettings, and a style URI that is empty or
                // only whitespace gives false; kind 0 and every other kind expect a Boolean.
                return this.notEmpty && !StringsKt.isBlank(((MapSettings) this.state.getValue()).getStyleUri());
            default:
                return this.notEmpty && !(Boolean) this.state.getValue();
        }
    }
}
