/*
 * Captures all eighteen arguments of one TextInput call so Compose can rerun it. invoke normalizes
 * the two captured changed masks and passes the stored fields, in the order they are declared, to
 * TextInput on the stored InputComponents. The fields are final and never change after the
 * constructor, so every replay uses the original values.
 */
package com.norvezo.ui.primitives;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.He;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import validation.LengthSpec;

/**
 * Restart lambda that re-invokes {@code TextInput} with the captured arguments.
 */
public final class TextInputContent implements Function2 {
    public final InputComponents components;
    public final String value;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean readOnly;
    public final int maxLines;
    public final LengthSpec validator;
    public final String hint;
    public final boolean singleLine;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final h0_2 visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    /**
     * Kept as a Function2 and passed through to TextInput without being called here.
     */
    public final Function2 trailingIcon;
    public final He colors;
    public final TextStyle textStyle;
    public final Function1 onSubmit;
    /**
     * Two changed masks are captured because TextInput takes two mask ints, and only the first one
     * is given the force bit in invoke.
     */
    public final int changedBits;
    public final int changedBits2;
    /**
     * Forwarded as is, so any parameters that used their defaults in the original call use them
     * again on replay.
     */
    public final int defaultBits;

    public TextInputContent(InputComponents components, String value, Modifier modifier, String label,
                            boolean enabled, boolean readOnly, int maxLines, LengthSpec validator,
                            String hint, boolean singleLine, Function1 onValueChange,
                            Function1 onFocus, h0_2 visualTransformation,
                            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
                            Function2 trailingIcon, He colors, TextStyle textStyle,
                            Function1 onSubmit, int changedBits, int changedBits2, int defaultBits) {
        this.components = components;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.validator = validator;
        this.hint = hint;
        this.singleLine = singleLine;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.textStyle = textStyle;
        this.onSubmit = onSubmit;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        Composer composerValue = (Composer) composer;
        ((Integer) changedValue).intValue();
        // Bit 0 of the first mask is set before updateChangedFlags so that the replayed TextInput
        // recomposes instead of skipping.
        int skippedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The second mask is normalized the same way but gets no added bit, because the force flag
        // lives only in the first mask.
        int skippedChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        // Many adjacent parameters share a type: label and hint are String; enabled, readOnly and
        // singleLine are boolean; onValueChange, onFocus and onSubmit are Function1. A mistake in
        // their order would therefore compile without any error.
        components.TextInput(value, modifier, label, enabled, readOnly, maxLines, validator, hint,
                singleLine, onValueChange, onFocus, visualTransformation, keyboardOptions,
                keyboardActions, trailingIcon, colors, textStyle, onSubmit, composerValue,
                skippedChanged, skippedChanged2, defaultBits);
        return Unit.INSTANCE;
    }
}
