/*
 * Captures the arguments of one SelectField call on a Select instance so that the field can be
 * drawn again with a fresh Composer. Unlike the chip and button holders, it keeps a single change
 * mask and no forced flags. invoke reads the Composer from its first argument, ignores the Integer
 * second argument, and forwards the modifier, enabled flag, label, onSelect, hint, error text,
 * error flag, onValueChange and allowSearch, followed by the Composer and the updated mask.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectContent2 implements Function2 {
    public final Select select;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final Function1 onSelect;
    public final String hint;
    public final String errorText;
    public final boolean hasError;
    public final Function1 onValueChange;
    public final boolean allowSearch;
    public final int changedFlags;

    public SelectContent2(
            Select select,
            Modifier modifier,
            boolean enabled,
            String label,
            Function1 onSelect,
            String hint,
            String errorText,
            boolean hasError,
            Function1 onValueChange,
            boolean allowSearch,
            int changedFlags) {
        this.select = select;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.hint = hint;
        this.errorText = errorText;
        this.hasError = hasError;
        this.onValueChange = onValueChange;
        this.allowSearch = allowSearch;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The OR with 1 sets the forced low bit before updateChangedFlags. This single int is the
        // only mask SelectField receives here, so a stored 2 goes in as 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onValueChange = this.onValueChange;
        boolean allowSearch = this.allowSearch;
        // hint and errorText are adjacent Strings, and hasError sits between the two Function1
        // callbacks. Keep this order aligned with SelectField so that text and callbacks do not
        // trade places silently.
        this.select.SelectField(this.modifier, this.enabled, this.label, this.onSelect, this.hint, this.errorText, this.hasError, onValueChange, allowSearch, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
