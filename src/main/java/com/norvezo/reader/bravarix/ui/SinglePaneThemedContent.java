/*
 * Wraps the single-pane top bar in CoreUiSurfaces.CoreUiTheme and forwards the view model,
 * navigation controller, close action and activity unchanged to SinglePaneTopBarContent. It draws
 * nothing of its own, and the theme wrapper encloses only that top bar.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import coreui.CoreUiSurfaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SinglePaneThemedContent implements Function2 {
    public final BravaRixViewModel viewModel;
    public final NavHostController navController;
    public final Function0 onCloseAction;
    public final BravaRixActivity activity;

    public SinglePaneThemedContent(BravaRixViewModel viewModel, NavHostController navController, Function0 onCloseAction, BravaRixActivity activity) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.onCloseAction = onCloseAction;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // When skipped, the themed subtree is left as it was and no new top bar lambda is built.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(463963326, flags, -1, "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:317)");
            }

            // The inner lambda is remembered under the same key that SinglePaneTopBarContent
            // passes to traceEventStart, and it is the only content given to CoreUiTheme.
            CoreUiSurfaces.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(1091909449, true, new SinglePaneTopBarContent(viewModel, navController, onCloseAction, activity), composer, 54), composer, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
