/*
 * Builds three composable bodies chosen by selector. Selector 0 lays out the route filter
 * scaffold, selector 1 draws that screen's top bar back button, and any other value draws the
 * meter list top bar back button. Each body runs only when shouldExecute allows it and otherwise
 * skips its group. Both back buttons send clicks through a remembered FilterBackAction, so a click
 * during text search leaves search instead of closing. Selector 1 is reached through
 * RouteFilterContent, which the selector 0 scaffold places in its top bar.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.FabPosition;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BravaRixScreenContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final int selector;
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;

    public BravaRixScreenContent(BravaRixViewModel bravaRixViewModel, Function0 action, int i) {
        this.selector = i;
        this.viewModel = bravaRixViewModel;
        this.onBack = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Compose skip check. With changed = 2, (2 & 3) == 2 gives false, so the body runs
                // only if the composer is not skipping. With changed = 0 or 1 the first argument
                // is true and the body runs. The low bit, changed & 1, goes in as the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1110775521, intValue, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous> (BravaRixScreens.kt:346)");
                    }
                    BravaRixViewModel bravaRixViewModel = viewModel;
                    // filterState is read once here and passed to both the top bar and the content
                    // lambda, so both use the same instance in this composition.
                    FilterState filterState = bravaRixViewModel.getFilterState();
                    // The top bar is RouteFilterContent selector 0. The floating button is
                    // RouteFilterSaveFab bound to onBack, and the body is SettingsUiState with the
                    // same filterState. isFabOnStartSide picks FabPosition start or end.
                    ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1015842853, true, new RouteFilterContent(bravaRixViewModel, onBack, filterState, 0), composer, 54), null, null, ComposableLambdaKt.rememberComposableLambda(-2050590088, true, BravaRixComposableSingletons.body((fabComposer, fabChanged) -> BravaRixSingletonContentKt.RouteFilterSaveFab(onBack, fabComposer, 0)), composer, 54), bravaRixViewModel.isFabOnStartSide() ? FabPosition.Companion.getStart_ERTFSPs() : FabPosition.Companion.getEnd_ERTFSPs(), 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1925915824, true, new SettingsUiState(filterState, 5), composer, 54), composer, 805330992, 461);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed and the composer is skipping, so the group's earlier output
                    // is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-468039254, intValue2, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:358)");
                    }
                    Modifier backButtonModifier = SemanticsUtilsKt.testTagIfDebug(Modifier.Companion, "route-filter-back-button");
                    BravaRixViewModel bravaRixViewModel2 = viewModel;
                    // The non-short-circuit | makes both changedInstance and changed run, so each
                    // records its value in the composer on every pass. With ||, a true first
                    // result would skip the second check.
                    boolean changedInstance = composer2.changedInstance(bravaRixViewModel2) | composer2.changed(onBack);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new FilterBackAction is built on first composition (Empty) or when the
                    // view model or onBack instance changes. Otherwise the stored one is reused,
                    // so IconButton keeps receiving the same click object.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FilterBackAction(bravaRixViewModel2, onBack, 0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // lambda4 from BravaRixComposableSingletons draws the icon inside the button.
                    IconButtonKt.IconButton((Function0) rememberedValue, backButtonModifier, false, null, null, null, BravaRixComposableSingletons.INSTANCE.getLambda4(), composer2, 1572864, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1467362941, intValue3, -1, "com.norvezo.reader.bravarix.ui.MeterListTopBar.<anonymous> (BravaRixScreens.kt:545)");
                    }
                    // Remembered with no keys, so SemanticsChipAction(23) is built only on the
                    // first composition at this position and reused afterwards.
                    Object rememberedSemantics = composer3.rememberedValue();
                    if (rememberedSemantics == Composer.Companion.getEmpty()) {
                        rememberedSemantics = new SemanticsChipAction(23);
                        composer3.updateRememberedValue(rememberedSemantics);
                    }
                    Modifier debugSemantics = SemanticsUtilsKt.debugSemantics(Modifier.Companion, (Function1) rememberedSemantics);
                    BravaRixViewModel bravaRixViewModel3 = viewModel;
                    boolean changedInstance2 = composer3.changedInstance(bravaRixViewModel3) | composer3.changed(onBack);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember rule as the route filter button, but this uses
                        // FilterBackAction selector 1.
                        rememberedValue2 = new FilterBackAction(bravaRixViewModel3, onBack, 1);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    // Uses lambda6 for the icon and the debug-semantics modifier in place of a
                    // test tag.
                    IconButtonKt.IconButton((Function0) rememberedValue2, debugSemantics, false, null, null, null, BravaRixComposableSingletons.INSTANCE.getLambda6(), composer3, 1572864, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
