/*
 * Supplies composable content for the BravaRix map as a function of a Composer and its flags, with
 * $r8$classId choosing the body. Body 0 runs CoreUiTheme and gives it a remembered composable
 * whose block is a second instance with id 1. That instance carries the same view model,
 * controller, back action and owner, and body 1 draws MeterListTopBar from those values. Each body
 * brackets its work with trace events only while tracing is on.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import theme.CoreUiThemeKt;

public final class BravaRixMapContent implements kotlin.jvm.functions.Function2 {
    public final BravaRixViewModel $viewModel;
    public final androidx.navigation.NavHostController $navController;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final ViewModelStoreOwner $owner;
    // 0: themed wrapper, otherwise: the top bar inside it.
    public final int $r8$classId;

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                // The body runs unless the low two flag bits equal 2, with i & 1 as the second
                // input. Flags 2 permit a skip to the group end; flags 3 do not.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(609722252, i, -1,
                                "com.norvezo.reader.bravarix.screens.map.BravaRixMap.<anonymous> (BravaRixMap.kt:91)");
                    }
                    BravaRixViewModel bravaRixViewModel = this.$viewModel;
                    kotlin.jvm.functions.Function0 action = this.$onBack;
                    ViewModelStoreOwner viewModelStoreOwner = this.$owner;
                    // A new id-1 instance is built on every run, but rememberComposableLambda
                    // under its key keeps one lambda across recompositions and updates the block
                    // it holds. Note that this constructor takes the controller first and the view
                    // model third.
                    CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-758472671, true,
                            new BravaRixMapContent(this.$navController, viewModelStoreOwner,
                                    bravaRixViewModel, action, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int i = (Integer) o1;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-758472671, i, -1,
                                "com.norvezo.reader.bravarix.screens.map.BravaRixMap.<anonymous>.<anonymous> (BravaRixMap.kt:92)");
                    }
                    // The first two arguments are the constants false and true, and the flags fold
                    // BravaRixViewModel.$stable, shifted left by 6, into 48.
                    BravaRixScreensKt.MeterListTopBar(false, true, this.$viewModel,
                            this.$navController, this.$onBack, this.$owner, composer,
                            (BravaRixViewModel.$stable << 6) | 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public BravaRixMapContent(androidx.navigation.NavHostController navController, ViewModelStoreOwner viewModelStoreOwner,
                            BravaRixViewModel bravaRixViewModel, kotlin.jvm.functions.Function0 action, int i) {
        this.$r8$classId = i;
        this.$viewModel = bravaRixViewModel;
        this.$navController = navController;
        this.$onBack = action;
        this.$owner = viewModelStoreOwner;
    }
}
