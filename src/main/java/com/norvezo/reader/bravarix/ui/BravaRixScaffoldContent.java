/*
 * Supplies three composable bodies behind one two-argument function, chosen by variant and all
 * built from the same view model and callback. Variant 0 lays out a Scaffold whose top bar,
 * floating action button and content slots are filled by remembered lambdas. Variant 1 and the
 * default each draw an IconButton whose click handler is a remembered FilterBackAction, built with
 * variant 0 or 1 respectively. Each branch skips its work when Compose reports unchanged inputs,
 * wraps that work in trace events only while tracing runs, and returns Unit.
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
import syvivik.dialogs.ComposeContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BravaRixScaffoldContent implements Function2 {
    /**
     * Shared by every branch: variant 0 reads the filter state and the FAB side from it, and the
     * other variants capture it in their click handlers.
     */
    public final BravaRixViewModel bravaRixViewModel;
    /**
     * Passed through to the FAB lambda in variant 0 and into each FilterBackAction; a different
     * instance here makes the remembered click handler be rebuilt.
     */
    public final Function0 actionCallback;
    // Selects which composable body invoke() runs.
    public final int variant;

    public BravaRixScaffoldContent(BravaRixViewModel bravaRixViewModel, Function0 actionCallback, int variant) {
        this.variant = variant;
        this.bravaRixViewModel = bravaRixViewModel;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        Composer composer = (Composer) composerObj;
        // The second argument is the boxed Compose change mask, and its low bits drive the skip
        // check below.
        int intValue = ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                // (intValue & 3) != 2 is false only when the mask reports no changes, so a mask of
                // 2 lets Compose skip this body, while a set low bit forces it to run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1110775521, intValue, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous> (BravaRixScreens.kt:311)");
                    }
                    BravaRixViewModel bravaRixViewModel = this.bravaRixViewModel;
                    // Read once, so the top bar lambda and the content lambda capture the same
                    // FilterState instance.
                    FilterState filterState = bravaRixViewModel.getFilterState();
                    Function0 actionCallback = this.actionCallback;
                    // By material3 Scaffold's parameter order, the top bar slot gets
                    // RouteFilterContentLambda, the FAB slot gets ComposeContentLambda and the
                    // content slot gets FilterChipsContent2. The FAB side is read again on every
                    // run, so flipping isFabOnStartSide moves the button on the next
                    // recomposition.
                    ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1015842853, true, new RouteFilterContentLambda(bravaRixViewModel, actionCallback, filterState, 0), composer, 54), null, null, ComposableLambdaKt.rememberComposableLambda(-2050590088, true, new ComposeContentLambda(actionCallback, 9), composer, 54), bravaRixViewModel.isFabOnStartSide() ? FabPosition.Companion.getStart_ERTFSPs() : FabPosition.Companion.getEnd_ERTFSPs(), 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1925915824, true, new FilterChipsContent2(filterState, 5), composer, 54), composer, 805330992, 461);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the UI this group emitted before, since nothing changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1467362941, intValue, -1, "com.norvezo.reader.bravarix.ui.MeterListTopBar.<anonymous> (BravaRixScreens.kt:508)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Remembered with no keys, so the SemanticsActions block is created on first
                    // composition only and reused after that.
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == Composer.Companion.getEmpty()) {
                        semanticsBlock = new SemanticsActions(10);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Modifier debugModifier = SemanticsUtilsKt.debugSemantics(companion, (Function1) semanticsBlock);
                    BravaRixViewModel bravaRixViewModel2 = this.bravaRixViewModel;
                    Function0 actionCallback2 = this.actionCallback;
                    // The non-short-circuit | makes both changed checks run every time, which
                    // keeps the composer's slot reads in step. With ||, the second check would be
                    // skipped whenever the first is true.
                    boolean inputsChanged = composer.changedInstance(bravaRixViewModel2) | composer.changed(actionCallback2);
                    Object onClick = composer.rememberedValue();
                    if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new FilterBackAction(bravaRixViewModel2, actionCallback2, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    IconButtonKt.IconButton((Function0) onClick, debugModifier, false, null, null, null, BravaRixComposableSingletons.INSTANCE.getLambda$2043840805$s_feature_bravarix_optRelease(), composer, 1572864, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-468039254, intValue, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:323)");
                    }
                    Modifier backButtonModifier = SemanticsUtilsKt.testTagIfDebug(Modifier.Companion, "route-filter-back-button");
                    BravaRixViewModel bravaRixViewModel3 = this.bravaRixViewModel;
                    Function0 actionCallback3 = this.actionCallback;
                    boolean backInputsChanged = composer.changedInstance(bravaRixViewModel3) | composer.changed(actionCallback3);
                    Object onBackClick = composer.rememberedValue();
                    if (backInputsChanged || onBackClick == Composer.Companion.getEmpty()) {
                        // Same pattern as variant 1, but the FilterBackAction is built with
                        // variant 1 and the button carries a string test tag instead of a
                        // remembered semantics block.
                        onBackClick = new FilterBackAction(bravaRixViewModel3, actionCallback3, 1);
                        composer.updateRememberedValue(onBackClick);
                    }
                    IconButtonKt.IconButton((Function0) onBackClick, backButtonModifier, false, null, null, null, BravaRixComposableSingletons.INSTANCE.getLambda$_1364890292$s_feature_bravarix_optRelease(), composer, 1572864, 60);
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
