/*
 * Captures the eleven arguments of one SearchInput call so Compose can rerun it. invoke normalizes
 * both captured changed masks and forwards every stored field, in declaration order, to
 * SearchInput_Fn6qJQg on the stored InputComponents. The instance holds no other state and does no
 * other work.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Q_2;
import androidx.compose.ui.graphics.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-invokes {@code SearchInput} with the captured arguments.
 */
public final class SearchInputContent implements Function2 {
    public final InputComponents components;
    public final String value;
    public final Modifier modifier;
    public final String hint;
    public final Function1 onValueChange;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final Q_2 shape;
    /**
     * Two fields of type c0_2 go to adjacent parameters, so swapping them in the constructor or in
     * the call would compile without error.
     */
    public final c0_2 colors;
    public final c0_2 colors2;
    public final Function1 onSearch;
    public final Function3 leadingIcon;
    /**
     * Two changed masks are kept because the call takes two; defaultBits goes through unchanged.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public SearchInputContent(InputComponents components, String value, Modifier modifier,
                              String hint, Function1 onValueChange, KeyboardActions keyboardActions,
                              KeyboardOptions keyboardOptions, Q_2 shape, c0_2 colors,
                              c0_2 colors2, Function1 onSearch,
                              Function3 leadingIcon, int changedBits, int changedBits2,
                              int defaultBits) {
        this.components = components;
        this.value = value;
        this.modifier = modifier;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.keyboardActions = keyboardActions;
        this.keyboardOptions = keyboardOptions;
        this.shape = shape;
        this.colors = colors;
        this.colors2 = colors2;
        this.onSearch = onSearch;
        this.leadingIcon = leadingIcon;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerValue = (Composer) composer;
        ((Integer) changedValue).intValue();
        // Only the first mask gets bit 0, the Compose force flag, before updateChangedFlags; the
        // second mask is normalized without it.
        int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int skippedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        components.SearchInput_Fn6qJQg(value, modifier, hint, onValueChange, keyboardActions,
                keyboardOptions, shape, colors, colors2, onSearch, leadingIcon, composerValue,
                skippedChanged, skippedChanged2, defaultBits);
        // Returns Unit.INSTANCE because Function2 must return an Object and Kotlin callers expect
        // Unit from a composable body.
        return Unit.INSTANCE;
    }
}
