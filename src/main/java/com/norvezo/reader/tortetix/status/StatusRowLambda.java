/*
 * Each kind first asks the composer whether it must run, and it skips the group when nothing
 * changed. Kind 0 opens one of two replace groups, depending on whether the query is empty, and
 * only the non-empty group holds an IconButton with a remembered clear action. The other kind
 * reads checked and enabled from the toggle state, builds a scaled modifier with remembered
 * semantics and a theme-based color set, and hands the Switch a remembered ToggleCheckCallback, so
 * the switch's changes pass through the enabled check before they reach the callback.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two composable bodies share this class. Kind 0 is the search field's trailing clear button,
 * where $viewModel holds the query string and $onCheckedChange holds the query callback. Any other
 * kind draws the background reading switch for a TorteTixToggleState.
 */
public final class StatusRowLambda implements Function2 {
    /**
     * In kind 0 this is the query callback that the clear action wraps. In the other kind, the
     * remembered ToggleCheckCallback forwards to it.
     */
    public final Function1 $onCheckedChange;
    public final int $kind$inlined;
    /**
     * It is cast to String in kind 0 and to TorteTixToggleState otherwise, and a value of the
     * other type throws ClassCastException.
     */
    public final Object $viewModel;

    public StatusRowLambda(Function1 function1, int i, Object obj) {
        this.$kind$inlined = i;
        this.$viewModel = obj;
        this.$onCheckedChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind$inlined) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body may be skipped only when the low two bits of the flags equal 2. Bit 0
                // goes to shouldExecute as the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1352799580, intValue, -1,
                                "com.norvezo.reader.tortetix.status.FailureSearchField.<anonymous> (TorteTixStatusActivity.kt:375)");
                    }
                    // The clear button is only shown while the query is not empty
                    if (((String) this.$viewModel).length() > 0) {
                        // Each branch uses its own group key, so the composer treats the two cases
                        // as separate groups as the query turns empty or non-empty.
                        composer.startReplaceGroup(1574198983);
                        Function1 onQueryChange = this.$onCheckedChange;
                        // The clear action is rebuilt only when the callback changed or nothing is
                        // stored yet, so recompositions reuse the same Function0.
                        boolean changed = composer.changed(onQueryChange);
                        Object clearAction = composer.rememberedValue();
                        if (changed || clearAction == Composer.Companion.getEmpty()) {
                            clearAction = new StatusActionLambda(onQueryChange, 1);
                            composer.updateRememberedValue(clearAction);
                        }
                        IconButtonKt.IconButton((Function0) clearAction, null, false, null, null, null,
                                ComposableSingletons$TorteTixStatusActivityKt.INSTANCE.getLambda$905149717$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease(),
                                composer, 1572864, 62);
                        composer.endReplaceGroup();
                    } else {
                        // The empty branch still opens and closes a group, keeping the slot layout
                        // the same shape in both cases.
                        composer.startReplaceGroup(1574567046);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed and nothing is forced, so the output of the last run is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1041173927, intValue, -1,
                                "com.norvezo.reader.tortetix.status.TorteTixToggleRow.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:691)");
                    }
                    TorteTixToggleState viewModel = (TorteTixToggleState) this.$viewModel;
                    boolean checked = viewModel.isChecked();
                    boolean enabled = viewModel.isEnabled();
                    // The switch is drawn at three quarters of its size.
                    Modifier scaled = ScaleKt.scale(Modifier.Companion, 0.75F);
                    // The semantics lambda is remembered and rebuilt only when the toggle state
                    // instance changes.
                    boolean changed = composer.changed(viewModel);
                    Object semantics = composer.rememberedValue();
                    if (changed || semantics == Composer.Companion.getEmpty()) {
                        semantics = new StatusSemanticsLambda(viewModel, 5);
                        composer.updateRememberedValue(semantics);
                    }
                    Modifier switchModifier = SemanticsUtilsKt.debugSemantics(scaled, (Function1) semantics);
                    SwitchDefaults switchDefaults = SwitchDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    // All sixteen color slots come from the current theme: four take onPrimary and
                    // twelve take primary, in the order shown.
                    SwitchColors colors = switchDefaults.colors_V1nXRL4(materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(), composer, 0, 1572864, 0);
                    // The two changed calls are joined with a non-short-circuit |, so the composer
                    // records both inputs on every run.
                    boolean changed1 = composer.changed(viewModel);
                    Function1 onCheckedChange = this.$onCheckedChange;
                    boolean invalid = changed1 | composer.changed(onCheckedChange);
                    Object onChange = composer.rememberedValue();
                    // The callback is rebuilt when either the toggle state or the callback
                    // changed, or when nothing is stored yet.
                    if (invalid || onChange == Composer.Companion.getEmpty()) {
                        onChange = new ToggleCheckCallback(viewModel, onCheckedChange);
                        composer.updateRememberedValue(onChange);
                    }
                    // checked and enabled are read once per run above, so a change in the state
                    // shows only after recomposition.
                    SwitchKt.Switch(checked, (Function1) onChange, switchModifier, null, enabled, colors, null, composer, 0, 72);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
