/*
 * Records one FormInput.SerialNumberInput call, with its value, label, placeholder, enabled flag
 * and four callbacks, and replays it on each invoke with a Composer. invoke casts the composer,
 * marks and normalizes the single change mask, and forwards everything else as stored. Replays
 * never change the captured inputs.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;

public final class SerialNumberInputLambda implements kotlin.jvm.functions.Function2 {
    public final FormInput primitives;
    public final String value;
    public final Modifier modifier;
    public final String label;
    /**
     * Function0, the only no-argument callback here, so it cannot be confused with the Function1
     * ones.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final String placeholder;
    public final boolean enabled;
    /**
     * onValueChange, onDone and onFocus are all Function1, and any reordering of them in the call
     * would compile.
     */
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onDone;
    public final kotlin.jvm.functions.Function1 onFocus;
    /**
     * The only change mask. invoke ORs in 1 before updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SerialNumberInputLambda(
            FormInput formInput,
            String value,
            Modifier modifier,
            String label,
            kotlin.jvm.functions.Function0 onClick,
            String placeholder,
            boolean enabled,
            kotlin.jvm.functions.Function1 onValueChange,
            kotlin.jvm.functions.Function1 onDone,
            kotlin.jvm.functions.Function1 onFocus,
            int changedFlags,
            int defaultFlags
    ) {
        this.primitives = formInput;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.onFocus = onFocus;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and discarded. For example, a stored 8 becomes 9 before
        // normalizing.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // value, label and placeholder are all String, so their order here must follow
        // SerialNumberInput exactly.
        primitives.SerialNumberInput(value, modifier, label, onClick, placeholder, enabled, onValueChange, onDone, onFocus, currentComposer, updateChangedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
