/*
 * Builds the single-pane meter list screen as a Material3 Scaffold with only two slots filled: a
 * top bar from SinglePaneThemedContent and a body from SinglePaneMeterListContent. All four
 * constructor values go down the top bar chain. The body gets the view model, activity and
 * navigation controller, but not the close action.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SinglePaneScaffoldContent implements Function2 {
    public final BravaRixViewModel viewModel;
    public final NavHostController navController;
    /**
     * Only the top bar receives this; the list body is built without it.
     */
    public final Function0 onCloseAction;
    public final BravaRixActivity activity;

    public SinglePaneScaffoldContent(BravaRixViewModel viewModel, NavHostController navController, Function0 onCloseAction, BravaRixActivity activity) {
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
                ComposerKt.traceEventStart(-767594246, flags, -1, "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous> (BravaRixScreens.kt:315)");
            }

            BravaRixViewModel viewModel = this.viewModel;

            Function0 o = this.onCloseAction;
            // Each lambda keeps one remembered instance across passes and gets a new content
            // object each time; the top bar key matches the one SinglePaneThemedContent passes to
            // traceEventStart.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(463963326, true, new SinglePaneThemedContent(viewModel, navController, o, activity), composer, 54);
            // Here the activity comes before navController, unlike the argument order of the top
            // bar classes.
            ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-512752439, true, new SinglePaneMeterListContent(viewModel, activity, navController), composer, 54);
            // No floating action button: the fifth slot is null, unlike in the route filter
            // scaffold.
            ScaffoldKt.Scaffold_TvnljyQ(null, rememberComposableLambda, null, null, null, 0, 0L, 0L, null, rememberComposableLambda2, composer, 805306416, 509);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
