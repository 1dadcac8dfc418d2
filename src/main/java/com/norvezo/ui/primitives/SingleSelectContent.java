/*
 * Composable body for a single select. It captures the select's state, the option lists and the
 * callbacks, and on each run that is not skipped renders a SingleSelectOptionContent built from
 * them inside CoreUiTheme. expandedState and searchState are shared MutableState objects, so the
 * inner content and the owner see the same values.
 */
package com.norvezo.ui.primitives;

import com.norvezo.domain.ISelectOption;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;

import theme.CoreUiThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function6;

public final class SingleSelectContent implements Function2 {
    public final ISelectOption option;
    public final MutableState expandedState;
    public final Function6 onSelectionChange;
    public final Function1 onOptionSelected;
    public final MutableState searchState;
    /**
     * Holds the FocusManager despite its name; it is passed on unchanged to the inner content.
     */
    public final FocusManager focusState;
    public final List options;
    public final List groups;

    /**
     * The parameter order here differs from the order the fields are declared in, and this same
     * order is reused for SingleSelectOptionContent below, so keep the two in step when adding a
     * parameter.
     */
    public SingleSelectContent(MutableState expandedState, MutableState searchState, FocusManager focusState, ISelectOption option, List options, List groups, Function1 onOptionSelected, Function6 onSelectionChange) {
        this.option = option;
        this.expandedState = expandedState;
        this.onSelectionChange = onSelectionChange;
        this.onOptionSelected = onOptionSelected;
        this.searchState = searchState;
        this.focusState = focusState;
        this.options = options;
        this.groups = groups;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed equal 2 and the composer is skipping.
        // For example, $changed = 2 skips the group, while $changed = 0 rebuilds the themed
        // content.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1783519679, $changed, -1, "com.norvezo.ui.primitives.Select.SingleSelect.<anonymous> (Select.kt:110)");
            }
            // rememberComposableLambda keeps one lambda instance per call site and key and updates
            // its block each run, so new options or callbacks reach SingleSelectOptionContent.
            CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(1207081610, true, new SingleSelectOptionContent(this.expandedState, this.searchState, this.focusState, this.option, this.options, this.groups, this.onOptionSelected, this.onSelectionChange), $composer, 54), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }
}
