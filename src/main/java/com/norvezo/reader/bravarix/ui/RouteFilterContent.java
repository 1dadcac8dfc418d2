/*
 * Supplies the route filter screen's top bar in two nested steps chosen by selector. Selector 0
 * fills the scaffold top bar slot set up by BravaRixScreenContent. It wraps a copy of itself with
 * selector 1 in CoreUiTheme, passing the same view model, back callback and filter state. Selector
 * 1 builds TopAppBar colors from the theme and lays out the bar. Both steps skip their group when
 * shouldExecute declines, and they emit trace events only while tracing is on.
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

import coretheme.CoreUiThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import viewmodellambdas.ViewModelComposableLambda;

public final class RouteFilterContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final int selector;
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;
    public final FilterState filterState;

    public RouteFilterContent(BravaRixViewModel bravaRixViewModel, Function0 action, FilterState filterState, int i) {
        this.selector = i;
        this.viewModel = bravaRixViewModel;
        this.onBack = action;
        this.filterState = filterState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Same changed-bit skip rule as the bodies in BravaRixScreenContent.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1015842853, intValue, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:349)");
                    }
                    // rememberComposableLambda keeps one lambda object at this position across
                    // recompositions and refreshes the block it calls. The nested selector 1
                    // therefore runs with the current viewModel, onBack and filterState. Its key
                    // matches the trace key that body uses.
                    CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-415071696, true, new RouteFilterContent(viewModel, onBack, filterState, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-415071696, intValue2, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:350)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    // onPrimary is read several times from the same color scheme, once for each
                    // content color below, so all three are equal.
                    long onPrimary = materialTheme.getColorScheme(composer2, 6).getOnPrimary_0d7_KjU();
                    long actionIconColor = materialTheme.getColorScheme(composer2, 6).getOnPrimary_0d7_KjU();
                    // The bar background is the theme's primary color and the navigation, title
                    // and action colors are onPrimary. Changing the theme's primary pair changes
                    // this bar.
                    TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer2, 6).getPrimary_0d7_KjU(), 0L, onPrimary, materialTheme.getColorScheme(composer2, 6).getOnPrimary_0d7_KjU(), actionIconColor, 0L, composer2, 1572864, 34);
                    BravaRixViewModel bravaRixViewModel = viewModel;
                    // The slots are title, navigation icon and actions. The back button is
                    // BravaRixScreenContent selector 1, which goes through the text-search check
                    // before onBack. filterState is the instance the route filter scaffold read,
                    // so the actions and the body see the same state.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(665784812, true, new ViewModelComposableLambda(bravaRixViewModel, 14), composer2, 54), null, ComposableLambdaKt.rememberComposableLambda(-468039254, true, new BravaRixScreenContent(bravaRixViewModel, onBack, 1), composer2, 54), ComposableLambdaKt.rememberComposableLambda(1615500513, true, new RouteFilterComposeLambda(1, bravaRixViewModel, filterState), composer2, 54), 0.0f, null, topAppBarColors, null, composer2, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
