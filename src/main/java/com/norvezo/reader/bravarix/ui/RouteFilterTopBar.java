/*
 * Composable top app bar for the route filter screen. It builds a colour set from the current
 * MaterialTheme and passes it to TopAppBar with three slot lambdas. The title comes from
 * RouteFilterSearchContent, the navigation icon from RouteFilterBackButton and the actions from
 * BarcodeScanIcon. The view model reaches all three slots, while onBack goes only to the back
 * button and filterState only to the barcode icon.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Top app bar of the route filter screen. */
public final class RouteFilterTopBar implements Function2 {
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;
    public final FilterState filterState;

    public RouteFilterTopBar(BravaRixViewModel viewModel, Function0 onBack, FilterState filterState) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.filterState = filterState;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the whole bar only when the low two bits of i equal 2 and the composer is
        // skipping: i = 6 gives 2 and can skip, while i = 1 gives 1 and does not.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-415071696, i, -1,
                    "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:236)");
        }
        TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i2 = MaterialTheme.$stable;
        long onPrimary = materialTheme.getColorScheme(composer, i2).getOnPrimary_0d7_KjU();
        long onPrimary2 = materialTheme.getColorScheme(composer, i2).getOnPrimary_0d7_KjU();
        // The container takes the primary colour, while the navigation icon, title and action
        // icons all take onPrimary; the scrolled container colour is passed as 0L.
        TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_zjMxDiM(
                materialTheme.getColorScheme(composer, i2).getPrimary_0d7_KjU(), 0L, onPrimary,
                materialTheme.getColorScheme(composer, i2).getOnPrimary_0d7_KjU(), onPrimary2, composer,
                TopAppBarDefaults.$stable << 15, 2);
        BravaRixViewModel bravaRixViewModel = viewModel;
        // Each slot is wrapped with rememberComposableLambda under a fixed key. New slot objects
        // are created on every pass with the current view model, onBack and filterState.
        AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(665784812, true,
                new RouteFilterSearchContent(bravaRixViewModel), composer, 54), null,
                ComposableLambdaKt.rememberComposableLambda(-468039254, true,
                        new RouteFilterBackButton(bravaRixViewModel, onBack), composer, 54),
                ComposableLambdaKt.rememberComposableLambda(1615500513, true,
                        new BarcodeScanIcon(bravaRixViewModel, filterState), composer, 54),
                0.0F, null, topAppBarColors, null, composer, 3462, 178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
