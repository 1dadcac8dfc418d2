/*
 * Builds the route filter screen as a Material3 Scaffold with a top bar from RouteFilterContent, a
 * floating action button from RouteFilterFabContent and a body from RouteFilterSurface. The view
 * model's filter state is read once per pass and shared by the top bar and the body. onBack goes
 * to both the top bar and the button.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RouteFilterScaffoldContent implements Function2 {
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;

    public RouteFilterScaffoldContent(BravaRixViewModel viewModel, Function0 onBack) {
        this.viewModel = viewModel;
        this.onBack = onBack;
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
                ComposerKt.traceEventStart(-1110775521, flags, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous> (BravaRixScreens.kt:232)");
            }

            BravaRixViewModel viewModel = this.viewModel;

            // Read fresh on every pass, so the top bar and the body built below get the same
            // FilterState object.
            FilterState o = viewModel.getFilterState();

            Function0 o2 = this.onBack;
            // Each lambda is remembered under its own key across passes, with the newly built
            // content object swapped in each time; the button's key matches the one
            // RouteFilterFabContent passes to traceEventStart.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1015842853, true, new RouteFilterContent(viewModel, o2, o), composer, 54);
            ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-2050590088, true, new RouteFilterFabContent(o2), composer, 54);
            ComposableLambda rememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(1925915824, true, new RouteFilterSurface(o), composer, 54);
            // Filled slots are topBar, the second argument, floatingActionButton, the fifth, and
            // content, the tenth; the other slots get null or zero values.
            ScaffoldKt.Scaffold_TvnljyQ(null, rememberComposableLambda, null, null, rememberComposableLambda2, 0, 0L, 0L, null, rememberComposableLambda3, composer, 805330992, 493);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
