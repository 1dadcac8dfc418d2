/*
 * Re-runs Pill with the text, modifier, style and enabled state captured from the original call
 * whenever its scope recomposes.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Recomposition callback that calls Pill again with the captured arguments.
public final class PillLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int style;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public PillLambda(String text, Modifier modifier, int style, boolean enabled, int changedFlags, int extraFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // Only changedFlags is forced and adapted; extraFlags reaches Pill unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        ChipKt.Pill(text, modifier, style, enabled, $composer, updatedFlags, extraFlags);

        return Unit.INSTANCE;
    }
}
