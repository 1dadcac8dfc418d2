/*
 * Keeps every argument of one Select.SingleSelect call so the Compose runtime can rerun that
 * dropdown through invoke. invoke receives a Composer and a boxed int, rebuilds the two change
 * masks through updateChangedFlags, and calls SingleSelect on the stored Select with the other
 * stored arguments as they are. No field is reassigned after construction, so every replay repeats
 * the same call.
 */
package com.norvezo.ui.primitives;

public final class SingleSelectContent2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final java.lang.String label;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final kotlin.jvm.functions.Function2 itemContent;
    public final java.lang.String hint;
    public final java.util.List options;
    /**
     * The current choice is passed on as is, with no check that it appears in options.
     */
    public final com.norvezo.domain.ISelectOption selectedOption;
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onExpandedChange;
    public final kotlin.jvm.functions.Function6 colors;
    /**
     * Both masks are stored as recorded and adjusted only at replay time.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Forwarded untouched; only the two change masks are updated.
     */
    public final int extraFlags;
    public final com.norvezo.ui.primitives.Select select;

    public SingleSelectContent2(final com.norvezo.ui.primitives.Select select, final androidx.compose.ui.Modifier modifier, final boolean enabled, final java.lang.String label, final kotlin.jvm.functions.Function1 onSelected, final kotlin.jvm.functions.Function2 itemContent, final java.lang.String hint, final java.util.List options, final com.norvezo.domain.ISelectOption selectedOption, final kotlin.jvm.functions.Function2 trailingContent, final boolean expanded, final kotlin.jvm.functions.Function1 onExpandedChange, final kotlin.jvm.functions.Function6 colors, final int changedFlags, final int changedFlags2, final int extraFlags) {
        super();
        this.select = select;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onSelected = onSelected;
        this.itemContent = itemContent;
        this.hint = hint;
        this.options = options;
        this.selectedOption = selectedOption;
        this.trailingContent = trailingContent;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        ((Integer)changedArg).intValue();
        final int changedFlags = this.changedFlags;
        // OR-ing 0x1 sets the bit the Compose runtime reads as a forced recomposition, so
        // SingleSelect does not skip itself; a stored mask of 0x2 becomes 0x3.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final int changedFlags2 = this.changedFlags2;
        // The second mask is updated without the forced bit.
        final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        final com.norvezo.ui.primitives.Select select = this.select;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final boolean enabled = this.enabled;
        final java.lang.String label = this.label;
        final kotlin.jvm.functions.Function1 onSelected = this.onSelected;
        final kotlin.jvm.functions.Function2 itemContent = this.itemContent;
        final java.lang.String hint = this.hint;
        final java.util.List options = this.options;
        final com.norvezo.domain.ISelectOption selectedOption = this.selectedOption;
        final kotlin.jvm.functions.Function2 trailingContent = this.trailingContent;
        final boolean expanded = this.expanded;
        final kotlin.jvm.functions.Function1 onExpandedChange = this.onExpandedChange;
        final kotlin.jvm.functions.Function6 colors = this.colors;
        final int extraFlags = this.extraFlags;
        // The order of arguments must match SingleSelect's parameters; the first invoke argument
        // is cast to Composer.
        select.SingleSelect(modifier, enabled, label, onSelected, itemContent, hint, options, selectedOption, trailingContent, expanded, onExpandedChange, colors, (androidx.compose.runtime.Composer)composerArg, updateChangedFlags, updateChangedFlags2, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
