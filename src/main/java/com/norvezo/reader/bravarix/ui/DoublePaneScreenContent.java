/*
 * Renders the top-bar part of the double-pane meter list screen by drawing
 * DoublePaneMeterListLambda inside CoreUiSurfaces.CoreUiTheme. DoublePaneScaffoldContent
 * constructs it with the view model, navigation controller, click callback and owner, and all four
 * pass straight through to the inner lambda.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import coreui.CoreUiSurfaces;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DoublePaneScreenContent implements Function2 {
    public final Function0 $onClick;
    public final NavHostController $navController;
    public final ViewModelStoreOwner $owner;
    public final BravaRixViewModel $viewModel;

    public DoublePaneScreenContent(BravaRixViewModel bravaRixViewModel, NavHostController navController, Function0 clickAction, ViewModelStoreOwner viewModelStoreOwner) {
        this.$viewModel = bravaRixViewModel;
        this.$navController = navController;
        this.$onClick = clickAction;
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when (i & 3) == 2 and the composer is skipping, for example i =
        // 2 on a skipping pass.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1559786832, i, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:172)");
            }
            // The inner lambda is remembered under its own key, so recomposing this level reuses
            // the same instance. The trailing 6 is the changed mask handed to CoreUiTheme.
            CoreUiSurfaces.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-2054506747, true, new DoublePaneMeterListLambda(this.$viewModel, this.$navController, this.$onClick, this.$owner), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
