/*
 * Captures all inputs of one FormInput.TextInput call, including value, label, flags, line limit,
 * supporting text, callbacks, trailing icon, colours and style. It replays that call each time
 * invoke runs with a Composer. The constructor copies them into final fields. invoke casts the
 * composer, rebuilds two change masks with updateChangedFlags, bit 0 set only on the first, and
 * forwards the stored default mask. Every replay uses the captured values, so new input requires a
 * new instance.
 */
package com.norvezo.ui.primitives;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextInputLambda implements kotlin.jvm.functions.Function2 {
    public final FormInput primitives;
    /**
     * Current text, held as a String and forwarded as it is.
     */
    public final String value;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean singleLine;
    /**
     * An int forwarded without any check, so zero or negative values reach TextInput unchanged.
     */
    public final int maxLines;
    public final h8.f_2 keyboardOptions;
    /**
     * Both label and supportingText are String, so exchanging them in the call would compile.
     */
    public final String supportingText;
    /**
     * enabled, singleLine and isError are all boolean, and their order in the call must match
     * TextInput.
     */
    public final boolean isError;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final androidx.compose.ui.text.input.f0_2 visualTransformation;
    public final androidx.compose.foundation.text.u_2 keyboardActions;
    public final androidx.compose.foundation.text.v_2 interactionSource;
    /**
     * A Function2, passed by reference, so the same icon lambda is used on every replay.
     */
    public final kotlin.jvm.functions.Function2 trailingIcon;
    public final TextFieldColors colors;
    public final TextStyle textStyle;
    /**
     * Function1 here, like onValueChange and onFocus. Any of these three could be swapped in the
     * call and still compile.
     */
    public final kotlin.jvm.functions.Function1 onClear;
    /**
     * First change mask. invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second change mask, normalized with no bit added.
     */
    public final int changedFlags2;
    /**
     * Forwarded untouched as the default mask.
     */
    public final int defaultFlags;

    public TextInputLambda(
            FormInput formInput,
            String value,
            Modifier modifier,
            String label,
            boolean enabled,
            boolean singleLine,
            int maxLines,
            h8.f_2 keyboardOptions,
            String supportingText,
            boolean isError,
            kotlin.jvm.functions.Function1 onValueChange,
            kotlin.jvm.functions.Function1 onFocus,
            androidx.compose.ui.text.input.f0_2 visualTransformation,
            androidx.compose.foundation.text.u_2 keyboardActions,
            androidx.compose.foundation.text.v_2 interactionSource,
            kotlin.jvm.functions.Function2 trailingIcon,
            androidx.compose.material3.TextFieldColors textFieldColors,
            TextStyle textStyle,
            kotlin.jvm.functions.Function1 onClear,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.primitives = formInput;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.keyboardOptions = keyboardOptions;
        this.supportingText = supportingText;
        this.isError = isError;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.visualTransformation = visualTransformation;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.trailingIcon = trailingIcon;
        this.colors = textFieldColors;
        this.textStyle = textStyle;
        this.onClear = onClear;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // The incoming changed value is unboxed and ignored. A stored 16 reaches
        // updateChangedFlags as 17.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments follow TextInput's parameter order, with the composer and three masks last.
        primitives.TextInput(
                value,
                modifier,
                label,
                enabled,
                singleLine,
                maxLines,
                keyboardOptions,
                supportingText,
                isError,
                onValueChange,
                onFocus,
                visualTransformation,
                keyboardActions,
                interactionSource,
                trailingIcon,
                colors,
                textStyle,
                onClear,
                currentComposer,
                updateChangedFlags,
                updateChangedFlags1,
                defaultFlags
        );
        return kotlin.Unit.INSTANCE;
    }
}
