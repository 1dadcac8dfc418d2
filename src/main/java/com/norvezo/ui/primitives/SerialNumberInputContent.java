/*
 * Captures one SerialNumberInput call and its eleven arguments so Compose can replay it. invoke
 * converts the captured changed masks with updateChangedFlags and forwards the stored fields, in
 * constructor order, to SerialNumberInput on the stored InputComponents. All fields are final and
 * are set once.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@code SerialNumberInput} with the captured arguments.
 */
public final class SerialNumberInputContent implements Function2 {
    public final InputComponents components;
    public final String value;
    public final Modifier modifier;
    public final String label;
    /**
     * Unlike the other input holders in this package, this one stores onValueChange as a
     * Function0, a function with no arguments, and passes it to the call with that type.
     */
    public final Function0 onValueChange;
    public final String hint;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final boolean enabled;
    public final Function1 onScan;
    public final Function1 onSubmit;
    public final Function1 onFocus;
    /**
     * Two changed masks are held because SerialNumberInput takes two. The first one receives the
     * force bit in invoke.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public SerialNumberInputContent(InputComponents components, String value, Modifier modifier,
                                    String label, Function0 onValueChange, String hint,
                                    KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, boolean enabled,
                                    Function1 onScan, Function1 onSubmit, Function1 onFocus,
                                    int changedBits, int changedBits2, int defaultBits) {
        this.components = components;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.keyboardActions = keyboardActions;
        this.keyboardOptions = keyboardOptions;
        this.enabled = enabled;
        this.onScan = onScan;
        this.onSubmit = onSubmit;
        this.onFocus = onFocus;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerValue = (Composer) composer;
        ((Integer) changedValue).intValue();
        // Setting bit 0 makes the replayed call recompose instead of skipping. changedBits2 on the
        // next line goes through updateChangedFlags with no bit added.
        int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int skippedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        // The argument order must follow the callee's parameter list. label and hint are both
        // String, so swapping them would compile and show the wrong text.
        components.SerialNumberInput(value, modifier, label, onValueChange, hint, keyboardActions,
                keyboardOptions, enabled, onScan, onSubmit, onFocus, composerValue, skippedChanged,
                skippedChanged2, defaultBits);
        return Unit.INSTANCE;
    }
}
