/*
 * Composable body for a grouped select. It stores every value the select needs and, on each run
 * that is not skipped, wraps a GroupedSelectContent built from those values in CoreUiTheme. Values
 * pass through unchanged. expandedState and searchState are shared by reference, so a write made
 * inside the inner content is seen by whoever owns those states.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.IGroupableSelectOption;
import com.norvezo.domain.ImmutableIntArray;

import app.collections.AssetDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.CoreUiThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function6;

public final class GroupedSelectContent2 implements Function2 {
    public final IGroupableSelectOption option;
    public final MutableState expandedState;
    public final Function6 onSelectionChange;
    public final Function1 onOptionSelected;
    public final MutableState searchState;
    public final ImmutableIntArray optionIndices;
    public final List groups;
    public final AssetDetail style;
    public final Function3 itemContent;
    public final boolean enabled;
    public final String label;
    public final List items;

    /**
     * Takes all twelve values in the order GroupedSelectContent expects, so the pass-through below
     * is a straight copy. When a parameter is added, both constructors and this call must change
     * together.
     */
    public GroupedSelectContent2(IGroupableSelectOption option, MutableState expandedState, Function6 onSelectionChange, Function1 onOptionSelected, MutableState searchState, ImmutableIntArray optionIndices, List groups, AssetDetail style, Function3 itemContent, boolean enabled, String label, List items) {
        this.option = option;
        this.expandedState = expandedState;
        this.onSelectionChange = onSelectionChange;
        this.onOptionSelected = onOptionSelected;
        this.searchState = searchState;
        this.optionIndices = optionIndices;
        this.groups = groups;
        this.style = style;
        this.itemContent = itemContent;
        this.enabled = enabled;
        this.label = label;
        this.items = items;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer is skipping.
        // For example, $changed = 6 gives 6 & 3 = 2, so the whole group is skipped through
        // skipToGroupEnd.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1884218397, $changed, -1, "com.norvezo.ui.primitives.Select.GroupedSelect.<anonymous> (Select.kt:221)");
            }
            // rememberComposableLambda keeps one lambda instance for this call site and key and
            // swaps in the new GroupedSelectContent on each run, so fresh field values reach the
            // themed content without a new lambda identity.
            CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(458323048, true, new GroupedSelectContent(this.option, this.expandedState, this.onSelectionChange, this.onOptionSelected, this.searchState, this.optionIndices, this.groups, this.style, this.itemContent, this.enabled, this.label, this.items), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Both paths return the same way; traceEventEnd runs only when a trace section was
                // opened above, which keeps start and end paired.
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
