/*
 * Builds the double pane meter list screen from three nested composable bodies of this same class,
 * chosen by variant. Variant 0 collects the TorteTix toggle state and lays out a Scaffold. Its top
 * bar slot holds a new instance with variant 1, which wraps variant 2 in CoreUiTheme, and variant
 * 2 draws MeterListTopBar with a remembered ActionRunner. Each nested instance is built from the
 * same navController, viewModelStoreOwner, view model and callback, so all levels share them, and
 * each body skips when Compose reports unchanged inputs.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.compose.ActionRunner;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme.CoreUiComposables;

public final class DoublePaneContent implements Function2 {
    public final BravaRixViewModel bravaRixViewModel;
    public final Function0 actionCallback;
    /**
     * Passed down unchanged through each nesting level and used directly only by MeterListTopBar
     * in variant 2.
     */
    public final androidx.navigation.NavHostController navController;
    /**
     * Unlike navController, this is also handed to the Scaffold content lambda in variant 0.
     */
    public final ViewModelStoreOwner viewModelStoreOwner;
    // Selects which composable body invoke() runs.
    public final int variant;

    public DoublePaneContent(androidx.navigation.NavHostController navController, ViewModelStoreOwner viewModelStoreOwner, BravaRixViewModel bravaRixViewModel, Function0 actionCallback, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.bravaRixViewModel = bravaRixViewModel;
        this.actionCallback = actionCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        switch (i) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1863982092, intValue, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous> (BravaRixScreens.kt:223)");
                    }
                    BravaRixViewModel bravaRixViewModel = this.bravaRixViewModel;
                    // Collected as State here, outside the content lambda, and passed in, so the
                    // content can read the toggle and recompose when it changes.
                    State torteTixState = SnapshotStateKt.collectAsState(bravaRixViewModel.getTorteTixToggleState(), null, composer, 0, 1);
                    // System bar insets are handed to the Scaffold as its content window insets.
                    WindowInsets systemBars = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 6);
                    // Only the top bar and content slots get lambdas. The nested instance with
                    // variant 1 fills the top bar, and BravaRixScreenLambda3 fills the content
                    // with the view model, owner, callback and toggle state.
                    ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1559786832, true, new DoublePaneContent(this.navController, this.viewModelStoreOwner, bravaRixViewModel, this.actionCallback, 1), composer, 54), null, null, null, 0, 0L, 0L, systemBars, ComposableLambdaKt.rememberComposableLambda(-1185654395, true, new BravaRixScreenLambda3(bravaRixViewModel, this.viewModelStoreOwner, this.actionCallback, torteTixState, 2), composer, 54), composer, 805306416, 253);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1559786832, intValue, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:228)");
                    }
                    // Wraps variant 2 in CoreUiTheme, so MeterListTopBar composes inside that
                    // theme.
                    CoreUiComposables.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-2054506747, true, new DoublePaneContent(this.navController, this.viewModelStoreOwner, this.bravaRixViewModel, this.actionCallback, 2), composer, 54), composer, 6);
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
                        ComposerKt.traceEventStart(-2054506747, intValue, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:229)");
                    }
                    Function0 actionCallback = this.actionCallback;
                    // The ActionRunner is rebuilt only on first composition or when the callback
                    // instance changes; otherwise the remembered one is reused, so MeterListTopBar
                    // gets a stable click action.
                    boolean callbackChanged = composer.changed(actionCallback);
                    Object topBarAction = composer.rememberedValue();
                    if (callbackChanged || topBarAction == Composer.Companion.getEmpty()) {
                        topBarAction = new ActionRunner(actionCallback, 16);
                        composer.updateRememberedValue(topBarAction);
                    }
                    // The two leading literals, true then false, are fixed for this double pane
                    // layout.
                    BravaRixScreensKt.MeterListTopBar(true, false, this.bravaRixViewModel, this.navController, (Function0) topBarAction, this.viewModelStoreOwner, composer, (BravaRixViewModel.$stable << 6) | 6, 2);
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
