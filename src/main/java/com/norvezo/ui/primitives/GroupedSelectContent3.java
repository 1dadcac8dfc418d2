/*
 * Holds every argument of one Select.GroupedSelect call so the Compose runtime can rerun that
 * dropdown through invoke. The constructor captures the Select receiver, the layout, text, option,
 * selection and callback arguments, plus three int masks. invoke takes a Composer and a boxed int,
 * recomputes the two change masks through updateChangedFlags, and passes everything else to
 * GroupedSelect exactly as stored. No field is reassigned after construction, so repeated replays
 * produce the same call.
 */
package com.norvezo.ui.primitives;

public final class GroupedSelectContent3 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final java.lang.String label;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final kotlin.jvm.functions.Function2 itemContent;
    public final java.lang.String hint;
    public final java.lang.String placeholder;
    public final java.util.List options;
    /**
     * selection, selectedIndices, multiSelect and selectedOption are captured side by side and
     * forwarded together; how GroupedSelect chooses among them is left to that method.
     */
    public final kotlinx.collections.immutable.ImmutableMap selection;
    public final com.norvezo.domain.ImmutableIntArray selectedIndices;
    public final boolean multiSelect;
    public final com.norvezo.domain.IGroupableSelectOption selectedOption;
    /**
     * The composable lambdas, callbacks and colors are held by reference and passed on without
     * being called here.
     */
    public final kotlin.jvm.functions.Function2 trailingContent;
    public final boolean expanded;
    public final kotlin.jvm.functions.Function1 onExpandedChange;
    public final kotlin.jvm.functions.Function3 interactionSource;
    public final kotlin.jvm.functions.Function6 colors;
    /**
     * The two change masks recorded at the original call, stored unadjusted and rewritten on each
     * replay.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed to GroupedSelect unchanged; it is the only int that skips updateChangedFlags.
     */
    public final int extraFlags;
    /**
     * GroupedSelect is an instance method, so the replay needs this same Select object.
     */
    public final com.norvezo.ui.primitives.Select select;

    public GroupedSelectContent3(final com.norvezo.ui.primitives.Select select, final androidx.compose.ui.Modifier modifier, final boolean enabled, final java.lang.String label, final kotlin.jvm.functions.Function1 onSelected, final kotlin.jvm.functions.Function2 itemContent, final java.lang.String hint, final java.lang.String placeholder, final java.util.List options, final kotlinx.collections.immutable.ImmutableMap selection, final com.norvezo.domain.ImmutableIntArray selectedIndices, final boolean multiSelect, final com.norvezo.domain.IGroupableSelectOption selectedOption, final kotlin.jvm.functions.Function2 trailingContent, final boolean expanded, final kotlin.jvm.functions.Function1 onExpandedChange, final kotlin.jvm.functions.Function3 interactionSource, final kotlin.jvm.functions.Function6 colors, final int changedFlags, final int changedFlags2, final int extraFlags) {
        super();
        this.select = select;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.onSelected = onSelected;
        this.itemContent = itemContent;
        this.hint = hint;
        this.placeholder = placeholder;
        this.options = options;
        this.selection = selection;
        this.selectedIndices = selectedIndices;
        this.multiSelect = multiSelect;
        this.selectedOption = selectedOption;
        this.trailingContent = trailingContent;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        ((Integer)changedArg).intValue();
        final int changedFlags = this.changedFlags;
        // Setting bit 0x1 marks the replay as forced for the Compose runtime, so GroupedSelect
        // redraws even if its inputs look unchanged; a stored mask of 0x30 becomes 0x31 before the
        // update.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final int changedFlags2 = this.changedFlags2;
        // The second mask is updated without the forced bit, which only the first mask gets.
        final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        final com.norvezo.ui.primitives.Select select = this.select;
        final androidx.compose.ui.Modifier modifier = this.modifier;
        final boolean enabled = this.enabled;
        final java.lang.String label = this.label;
        final kotlin.jvm.functions.Function1 onSelected = this.onSelected;
        final kotlin.jvm.functions.Function2 itemContent = this.itemContent;
        final java.lang.String hint = this.hint;
        final java.lang.String placeholder = this.placeholder;
        final java.util.List options = this.options;
        final kotlinx.collections.immutable.ImmutableMap selection = this.selection;
        final com.norvezo.domain.ImmutableIntArray selectedIndices = this.selectedIndices;
        final boolean multiSelect = this.multiSelect;
        final com.norvezo.domain.IGroupableSelectOption selectedOption = this.selectedOption;
        final kotlin.jvm.functions.Function2 trailingContent = this.trailingContent;
        final boolean expanded = this.expanded;
        final kotlin.jvm.functions.Function1 onExpandedChange = this.onExpandedChange;
        final kotlin.jvm.functions.Function3 interactionSource = this.interactionSource;
        final kotlin.jvm.functions.Function6 colors = this.colors;
        final int extraFlags = this.extraFlags;
        // Argument order must match GroupedSelect's parameters exactly; the first invoke argument
        // is cast to Composer and fails on any other type.
        select.GroupedSelect(modifier, enabled, label, onSelected, itemContent, hint, placeholder, options, selection, selectedIndices, multiSelect, selectedOption, trailingContent, expanded, onExpandedChange, interactionSource, colors, (androidx.compose.runtime.Composer)composerArg, updateChangedFlags, updateChangedFlags2, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
