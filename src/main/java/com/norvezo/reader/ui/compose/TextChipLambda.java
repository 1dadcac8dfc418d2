/*
 * Re-invokes TextChip on the captured ChipsScope whenever the scope recomposes, passing the chip's
 * leading content, both texts, and its selected and enabled states.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Recomposition callback that calls ChipsScope.TextChip again with the captured arguments.
public final class TextChipLambda implements Function2 {
    /**
     * The receiver of the call, because here TextChip is a member of this scope rather than a
     * top-level function.
     */
    public final ChipsScope chipHost;
    public final Object leading;
    public final String text;
    public final String secondaryText;
    public final boolean selected;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public TextChipLambda(ChipsScope chipHost, Object leading, String text, String secondaryText, boolean selected, boolean enabled, int changedFlags, int extraFlags) {
        this.chipHost = chipHost;
        this.leading = leading;
        this.text = text;
        this.secondaryText = secondaryText;
        this.selected = selected;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        // Only the first mask is forced and adapted; extraFlags passes through unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        chipHost.TextChip(leading, text, secondaryText, selected, enabled, $composer, updatedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
