/*
 * Chooses a color each time it is invoked from two text States and two flag States, returning one
 * of three colors fixed at construction. The Function0 entry point boxes the raw long from
 * invoke_0d7_KjU into a Color, and callers wanting the unboxed value can call that method
 * directly.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ContentColorSelector implements Function0 {
    public final State titleState;
    public final State bodyState;
    public final long filledColor;
    public final long alertColor;
    public final long emptyColor;
    public final MutableState hasErrorState;
    public final MutableState hasWarningState;

    @Override
    public Object invoke() {
        return Color.box_impl(invoke_0d7_KjU());
    }

    public ContentColorSelector(State state, State state2, long filledColor, long alertColor, long emptyColor, MutableState mutableState, MutableState mutableState2) {
        this.titleState = state;
        this.bodyState = state2;
        this.filledColor = filledColor;
        this.alertColor = alertColor;
        this.emptyColor = emptyColor;
        this.hasErrorState = mutableState;
        this.hasWarningState = mutableState2;
    }

    // Non-blank text uses the filled color; blank text uses the alert color when either flag is set.
    public final long invoke_0d7_KjU() {
        // One non-blank field out of title and body is enough to return filledColor, because the
        // blank branch needs both to be blank.
        if (StringsKt.isBlank((CharSequence) this.titleState.getValue()) && StringsKt.isBlank((CharSequence) this.bodyState.getValue())) {
            // The flags are read through RegisterSectionKt accessors that take the MutableStates.
            // For example, blank texts with the error flag false and the warning flag true give
            // alertColor, and with both flags false they give emptyColor.
            return (RegisterSectionKt._access$RegisterSection$lambda$43$lambda$3(this.hasErrorState) || RegisterSectionKt._access$RegisterSection$lambda$43$lambda$6(this.hasWarningState)) ? alertColor : emptyColor;
        }
        return filledColor;
    }
}
