/*
 * Composable body that draws the meter list top bar: it captures a view model, navigation
 * controller, back callback and store owner, skips when Compose allows, remembers a wrapper around
 * the back callback, and passes all of them to MeterListTopBar with true as its first argument.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;

public final class DoublePaneMeterListLambda implements kotlin.jvm.functions.Function2 {
    public final BravaRixViewModel viewModel;
    public final androidx.navigation.NavHostController navController;
    public final kotlin.jvm.functions.Function0 onBack;
    public final ViewModelStoreOwner storeOwner;

    public DoublePaneMeterListLambda(BravaRixViewModel viewModel, androidx.navigation.NavHostController navController,
                                     kotlin.jvm.functions.Function0 onBack, ViewModelStoreOwner storeOwner) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.onBack = onBack;
        this.storeOwner = storeOwner;
    }

    /**
     * Bridge from the generic Function2 call: the composer is cast, the boxed flags are unboxed
     * through Number, the typed overload runs and Unit is returned.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changedFlags) {
        BravaRixViewModel bravaRixViewModel = this.viewModel;
        androidx.navigation.NavHostController navController = this.navController;
        ViewModelStoreOwner storeOwner = this.storeOwner;
        // Skip check: flags 6 give 6 & 3 == 2, and if the composer also reports skipping, the
        // group is jumped over and the bar keeps its last output; any other low bits make the body
        // run.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2054506747, changedFlags, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:173)");
        }
        composer.startReplaceGroup(5004770);
        kotlin.jvm.functions.Function0 onBack = this.onBack;
        boolean changed = composer.changed(onBack);
        Object rememberedValue = composer.rememberedValue();
        // A new CallbackInvoker is built only on first composition, when the slot holds Empty, or
        // when onBack differs from the last composition; otherwise the stored one is reused, so
        // MeterListTopBar gets a stable callback object.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new com.norvezo.reader.screens.progresstracking.CallbackInvoker(onBack, 15);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function0 onBackCallback = (kotlin.jvm.functions.Function0) rememberedValue;
        composer.endReplaceGroup();
        BravaRixScreensKt.MeterListTopBar(true, bravaRixViewModel, navController, onBackCallback, storeOwner, composer, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
