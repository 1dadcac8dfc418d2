/*
 * Draws the meter list top bar through BravaRixScreensKt.MeterListTopBar, passing the view model,
 * navigation controller and activity straight through. The close action is not passed as is. It is
 * wrapped in a CallbackInvoker kept in the composition and rebuilt only when the close action
 * differs from the previous pass.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;
import com.norvezo.reader.screens.progresstracking.CallbackInvoker;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SinglePaneTopBarContent implements Function2 {
    public final BravaRixViewModel viewModel;
    public final NavHostController navController;
    public final Function0 onCloseAction;
    public final BravaRixActivity activity;

    public SinglePaneTopBarContent(BravaRixViewModel viewModel, NavHostController navController, Function0 onCloseAction, BravaRixActivity activity) {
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
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1091909449, flags, -1, "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:318)");
            }


            composer.startReplaceGroup(5004770);

            Function0 o = onCloseAction;
            // changed is read before rememberedValue on every pass so the slots line up; a new
            // onCloseAction produces a new wrapper, while an unchanged one reuses the old wrapper,
            // so MeterListTopBar gets a stable callback.
            boolean changed = composer.changed(o);
            Object d = composer.rememberedValue();
            if (changed || d == Composer.Companion.getEmpty()) {
                d = new CallbackInvoker(o, 17);

                composer.updateRememberedValue(d);
            }

            Function0 o15 = (Function0) d;

            composer.endReplaceGroup();

            // The leading false and the wrapper are the only values this class supplies; the other
            // arguments come from its fields.
            BravaRixScreensKt.MeterListTopBar(false, viewModel, navController, o15, activity, composer, 0, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();

            }
        }
    }
}
