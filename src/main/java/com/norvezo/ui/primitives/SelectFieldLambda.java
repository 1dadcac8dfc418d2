/*
 * Restart callback for Select.selectContainer. It stores the modifier, flags, texts and callbacks
 * of one call and, when invoked with a Composer, calls selectContainer again with them. Unlike the
 * other restart callbacks in this package it keeps no default mask, so selectContainer receives
 * only the rebuilt changed mask after the composer.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectFieldLambda implements Function2 {
    public final boolean $enabled;
    public final boolean $isError;
    public final boolean $readOnly;
    public final String $label;
    public final Function1 $onValueChange;
    public final String $placeholder;
    public final String $supportingText;
    public final Function1 $trailingIcon;
    public final androidx.compose.ui.Modifier $modifier;
    public final Select $this_selectField;
    public final int $$changed;

    public SelectFieldLambda(Select select, androidx.compose.ui.Modifier modifier, boolean enabled, String label, Function1 onValueChange, String placeholder, String supportingText, boolean isError, Function1 trailingIcon, boolean readOnly, int changed) {
        this.$this_selectField = select;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$placeholder = placeholder;
        this.$supportingText = supportingText;
        this.$isError = isError;
        this.$trailingIcon = trailingIcon;
        this.$readOnly = readOnly;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).getClass();
        // ORs in the lowest bit, then applies updateChangedFlags; this single mask is the last
        // argument to selectContainer.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        this.$this_selectField.selectContainer(this.$modifier, this.$enabled, this.$label, this.$onValueChange, this.$placeholder, this.$supportingText, this.$isError, this.$trailingIcon, this.$readOnly, composer, value);
        return Unit.INSTANCE;
    }
}
