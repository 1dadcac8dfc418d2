package com.norvezo.syvivik.composable;

import com.norvezo.domain.MapSettings;

import kotlin.text.StringsKt;

/**
 * Combines a fixed flag with a condition derived from the state. When notEmpty is false, the state
 * is never read and the result is false.
 */
public final class ConditionalFlagSelector implements kotlin.jvm.functions.Function0 {
    // Selects which flag is derived from the state.
    public final int $r8$classId;
    public final boolean notEmpty;
    public final androidx.compose.runtime.State state;

    public ConditionalFlagSelector(boolean z, androidx.compose.runtime.State state, int i) {
        this.$r8$classId = i;
        this.notEmpty = z;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return this.notEmpty && (Boolean) this.state.getValue();
            case 1:
                // The style URI must contain at least one non-whitespace character.
                return this.notEmpty && !StringsKt.isBlank(((MapSettings) this.state.getValue()).getStyleUri());
            default:
                return this.notEmpty && !(Boolean) this.state.getValue();
        }
    }
}
