/*
 * Captures all arguments of one FormInput.SearchInput call and replays the call on invoke with a
 * Composer. The constructor fills final fields, and invoke adds the composer, a single updated
 * change mask and the stored default mask. The value, placeholder and callbacks shown on replay
 * are the ones captured at construction.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;

public final class SearchInputLambda implements kotlin.jvm.functions.Function2 {
    public final FormInput primitives;
    public final String value;
    public final Modifier modifier;
    public final String placeholder;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.foundation.text.v_2 keyboardOptions;
    public final androidx.compose.foundation.text.u_2 keyboardActions;
    public final androidx.compose.ui.graphics.P_2 textColor;
    /**
     * onSearch and onValueChange are both Function1, so exchanging them in the call would still
     * compile.
     */
    public final kotlin.jvm.functions.Function1 onSearch;
    /**
     * Function3 here, unlike the Function1 callbacks beside it, so it cannot take either of their
     * places.
     */
    public final kotlin.jvm.functions.Function3 onClear;
    /**
     * Sole change mask. Bit 0 is set on it before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SearchInputLambda(
            FormInput formInput,
            String value,
            Modifier modifier,
            String placeholder,
            kotlin.jvm.functions.Function1 onValueChange,
            androidx.compose.foundation.text.v_2 keyboardOptions,
            androidx.compose.foundation.text.u_2 keyboardActions,
            androidx.compose.ui.graphics.P_2 color,
            kotlin.jvm.functions.Function1 onSearch,
            kotlin.jvm.functions.Function3 onClear,
            int changedFlags,
            int defaultFlags
    ) {
        this.primitives = formInput;
        this.value = value;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.textColor = color;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is dropped after unboxing. A stored 0 reaches
        // updateChangedFlags as 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Parameter order matters. Value and placeholder are both String, and a swap would compile
        // and show the placeholder as the value.
        primitives.SearchInput(value, modifier, placeholder, onValueChange, keyboardOptions, keyboardActions, textColor, onSearch, onClear, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
