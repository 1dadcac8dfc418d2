/*
 * Builds the screen's Material3 TopAppBar. TitleContent fills the title slot and
 * NavigationIconButtonContent fills the navigation icon slot, both created for the same activity.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final ProgressTrackingActivity activity;

    public TopBarContent(ProgressTrackingActivity progressTrackingActivity) {
        this.activity = progressTrackingActivity;
    }

    /**
     * Converts the boxed flags, calls the typed overload, and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1481621239, changed, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:75)");
        }
        // The keys -924397107 and -571740593 match the trace keys those two lambdas emit. Colors
        // come from mediumTopAppBarColors with only the container color set, read from a color
        // resource by its numeric id; the four 0L colors stay default.
        AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-924397107, true, new TitleContent(this.activity), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-571740593, true, new NavigationIconButtonContent(this.activity), composer, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.mediumTopAppBarColors_zjMxDiM(ColorResources_androidKt.colorResource(2131099683, composer, 6), 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15, 30), null, composer, 390, 186);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
