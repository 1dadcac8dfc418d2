/*
 * Replays a call to SelectContainer on the stored Select instance with the captured modifier,
 * enabled flag, label, hint, error, required flag, readOnly flag and the selection and clear
 * callbacks. Unlike the button and chip replays, it carries a single change-flag word and no
 * defaults word. invoke forwards the Composer it receives with that one recomputed word.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectFieldContent2 implements kotlin.jvm.functions.Function2 {
    public final Select select;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final String hint;
    public final String error;
    public final boolean required;
    public final kotlin.jvm.functions.Function1 onClear;
    public final boolean readOnly;
    public final int changed;

    public SelectFieldContent2(Select select, androidx.compose.ui.Modifier modifier, boolean enabled, String label, kotlin.jvm.functions.Function1 onSelected, String hint, String error, boolean required, kotlin.jvm.functions.Function1 onClear, boolean readOnly, int changed) {
        this.select = select;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onSelected = onSelected;
        this.hint = hint;
        this.error = error;
        this.required = required;
        this.onClear = onClear;
        this.readOnly = readOnly;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Forcing bit 0 turns, for example, a stored 2 into 3 before updateChangedFlags. This is
        // the only flag word SelectContainer receives here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function1 onClear = this.onClear;
        boolean readOnly = this.readOnly;
        select.SelectContainer(this.modifier, this.enabled, this.label, this.onSelected, this.hint, this.error, this.required, onClear, readOnly, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
