/*
 * Supplies the top app bar for the route filter screen as a Compose content lambda in two layers.
 * Mode 0 wraps the CoreUi theme around a remembered mode 1 instance built from the same view
 * model, back callback and filter state. Mode 1 reads colours from MaterialTheme and lays out the
 * bar's title, navigation icon and actions from three other lambdas. Both layers take a Composer
 * and a changed-flags Integer and return Unit.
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

import app.ui.compose.DispatchingComposeLambda;
import coreui.CoreUiComposables;
import functions.ActionCallback;
import functions.SuspendFunction2;

// Content of RouteFilterScreen: mode 0 wraps the top app bar in the theme, any other mode draws the bar.
public final class RouteFilterContentLambda implements SuspendFunction2 {
    /**
     * 0 selects the theme wrapper; any other value selects the bar itself.
     */
    public final int mode;
    public final BravaRixViewModel bravaRixViewModel;
    public final ActionCallback onBack;
    public final FilterState filterState;

    public RouteFilterContentLambda(BravaRixViewModel bravaRixViewModel, ActionCallback onBack, FilterState filterState, int mode) {
        this.mode = mode;
        this.bravaRixViewModel = bravaRixViewModel;
        this.onBack = onBack;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2 the inputs are unchanged and the
                // composer may skip, in which case skipToGroupEnd below keeps the group structure
                // in step.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1015842853, changed, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:314)");
                    }
                    // The key -415071696 matches the trace key of the other branch, and the new
                    // instance uses mode 1, so this call draws the bar instead of wrapping the
                    // theme in itself again.
                    CoreUiComposables.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-415071696, true, new RouteFilterContentLambda(this.bravaRixViewModel, this.onBack, this.filterState, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-415071696, changed, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:315)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    long onPrimary = materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    long onPrimary2 = materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    // Default mask 34 marks the second and sixth colour arguments as unset, so
                    // their 0L values are ignored; the third, fourth and fifth colours are all
                    // onPrimary over a primary container.
                    TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(), 0L, onPrimary, materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), onPrimary2, 0L, composer, 1572864, 34);
                    // Mask 178 defaults the modifier, the 0.0f height, the null insets and the
                    // scroll behaviour; the three remembered lambdas fill the title, navigation
                    // icon and actions slots in that order.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(665784812, true, new DispatchingComposeLambda(this.bravaRixViewModel, 13), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-468039254, true, new BravaRixScaffoldContent(this.bravaRixViewModel, this.onBack, 2), composer, 54), ComposableLambdaKt.rememberComposableLambda(1615500513, true, new RouteFilterLambda(1, this.bravaRixViewModel, this.filterState), composer, 54), 0.0f, null, topAppBarColors, null, composer, 3462, 178);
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
}
