/*
 * Captures one DecimalInput call so Compose can run it again. invoke rebuilds both changed masks
 * from the captured values and passes the sixteen stored arguments, in constructor order, to
 * DecimalInput_M8ypmhA on the stored components. Nothing is recomputed: every field is final and
 * is read only when invoke runs.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import validation.LengthSpec;

/**
 * Restart lambda that re-invokes {@code DecimalInput} with the captured arguments.
 */
public final class DecimalInputContent implements Function2 {
    /**
     * Receiver of the replayed call; every invoke uses this same instance.
     */
    public final InputComponents components;
    public final String value;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    public final String hint;
    public final boolean enabled;
    public final LengthSpec validator;
    public final boolean readOnly;
    public final boolean singleLine;
    public final int maxLength;
    public final DecimalFormatSymbols symbols;
    public final boolean isError;
    public final KeyboardOptions keyboardOptions;
    public final Function1 onImeAction;
    public final TextStyle textStyle;
    public final Function1 onFocus;
    /**
     * First and second changed masks as captured at the original call. They stay separate because
     * the call takes two mask ints, and invoke normalizes each one on its own.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * Passed through unchanged in invoke, so the replayed call falls back to the same default
     * parameters as the original call.
     */
    public final int defaultBits;

    public DecimalInputContent(InputComponents components, String value, Modifier modifier,
                               Function1 onValueChange, String label, String hint,
                               boolean enabled, LengthSpec validator, boolean readOnly,
                               boolean singleLine, int maxLength, DecimalFormatSymbols symbols,
                               boolean isError, KeyboardOptions keyboardOptions,
                               Function1 onImeAction, TextStyle textStyle, Function1 onFocus,
                               int changedBits, int changedBits2, int defaultBits) {
        this.components = components;
        this.value = value;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.validator = validator;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLength = maxLength;
        this.symbols = symbols;
        this.isError = isError;
        this.keyboardOptions = keyboardOptions;
        this.onImeAction = onImeAction;
        this.textStyle = textStyle;
        this.onFocus = onFocus;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerValue = (Composer) composer;
        ((Integer) changedValue).intValue();
        // Only the first mask gets bit 0 set before updateChangedFlags. That bit is the force flag
        // that Compose-generated code reads from the first mask, so the second mask is normalized
        // as it is.
        int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int skippedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        // The argument order here must match the parameter list of DecimalInput_M8ypmhA exactly.
        // Swapping two fields of the same type, such as label and hint, would still compile and
        // would pass the wrong strings.
        components.DecimalInput_M8ypmhA(value, modifier, onValueChange, label, hint, enabled,
                validator, readOnly, singleLine, maxLength, symbols, isError, keyboardOptions,
                onImeAction, textStyle, onFocus, composerValue, skippedChanged, skippedChanged2,
                defaultBits);
        return Unit.INSTANCE;
    }
}
