/*
 * Holds every argument of one FormInput.DecimalInput_M8ypmhA call and replays it each time invoke
 * runs with a Composer. The constructor copies sixteen values and three masks into final fields.
 * invoke only casts the composer, rebuilds the two change masks with updateChangedFlags and
 * forwards the rest in declaration order. Nothing is recomputed, so a replay shows exactly the
 * value, label, placeholder, limits and callbacks captured at construction. New input means
 * building a new instance.
 */
package com.norvezo.ui.primitives;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.text.DecimalFormatSymbols;

public final class DecimalInputLambda implements kotlin.jvm.functions.Function2 {
    public final FormInput primitives;
    /**
     * Current field text, held and forwarded as a String rather than a parsed number.
     */
    public final String value;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String label;
    public final String placeholder;
    public final boolean enabled;
    public final h8.f_2 keyboardOptions;
    public final boolean singleLine;
    public final boolean readOnly;
    /**
     * Forwarded as given. No range check happens here, so zero or negative values reach
     * DecimalInput unchanged.
     */
    public final int maxLength;
    /**
     * Held by reference, so the same DecimalFormatSymbols object, which is mutable, is used on
     * every replay. Changes made to it elsewhere show up in later replays.
     */
    public final DecimalFormatSymbols symbols;
    public final boolean allowNegative;
    public final androidx.compose.foundation.text.u_2 textStyleHolder;
    public final kotlin.jvm.functions.Function1 onDone;
    public final TextStyle textStyle;
    public final kotlin.jvm.functions.Function1 onFocus;
    /**
     * First change mask. invoke sets bit 0 on it before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second change mask, passed through updateChangedFlags without any bit added.
     */
    public final int changedFlags2;
    /**
     * Forwarded untouched as the default mask of the target call.
     */
    public final int defaultFlags;

    public DecimalInputLambda(
            FormInput primitives,
            String value,
            Modifier modifier,
            kotlin.jvm.functions.Function1 onValueChange,
            String label,
            String placeholder,
            boolean enabled,
            h8.f_2 keyboardOptions,
            boolean singleLine,
            boolean readOnly,
            int maxLength,
            java.text.DecimalFormatSymbols symbols,
            boolean allowNegative,
            androidx.compose.foundation.text.u_2 textStyleHolder,
            kotlin.jvm.functions.Function1 onDone,
            TextStyle textStyle,
            kotlin.jvm.functions.Function1 onFocus,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.primitives = primitives;
        this.value = value;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.maxLength = maxLength;
        this.symbols = symbols;
        this.allowNegative = allowNegative;
        this.textStyleHolder = textStyleHolder;
        this.onDone = onDone;
        this.textStyle = textStyle;
        this.onFocus = onFocus;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // Only the first mask gets bit 0 set. A stored 0 becomes 1 before updateChangedFlags,
        // while changedFlags2 is normalized as it is.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updateChangedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The order must match DecimalInput_M8ypmhA exactly. Label and placeholder are both
        // String, enabled, singleLine, readOnly and allowNegative are all boolean, and
        // onValueChange, onDone and onFocus are all Function1. A swap among any of them would
        // compile and send values to the wrong parameter.
        primitives.DecimalInput_M8ypmhA(
                value,
                modifier,
                onValueChange,
                label,
                placeholder,
                enabled,
                keyboardOptions,
                singleLine,
                readOnly,
                maxLength,
                symbols,
                allowNegative,
                textStyleHolder,
                onDone,
                textStyle,
                onFocus,
                currentComposer,
                updateChangedFlags,
                updateChangedFlags1,
                defaultFlags
        );
        return kotlin.Unit.INSTANCE;
    }
}
