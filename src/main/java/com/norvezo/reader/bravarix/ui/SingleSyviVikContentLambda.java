/*
 * Supplies the top app bar for SingleSyviVikScreen as a two-layer Compose content lambda. Mode 0
 * wraps the CoreUi theme around a remembered mode 1 instance that carries the same back callback,
 * dialog state and view model store owner, and mode 1 draws the bar. The title is a lambda held by
 * a singleton, the navigation icon is built from the back callback, and the actions menu receives
 * the dialog state and the store owner.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;

import coreui.CoreUiComposables;
import syvivik.dialogs.ComposeContentLambda;
import functions.ActionCallback;
import functions.SuspendFunction2;

// Content of SingleSyviVikScreen: mode 0 wraps the top app bar in the theme, any other mode draws the bar.
public final class SingleSyviVikContentLambda implements SuspendFunction2 {
    public final int mode;
    public final ActionCallback onBack;
    /**
     * Passed straight to the actions menu; this class never reads or writes it.
     */
    public final MutableState dialogVisible;
    /**
     * Likewise only forwarded to the actions menu.
     */
    public final ViewModelStoreOwner viewModelStoreOwner;

    public SingleSyviVikContentLambda(ActionCallback onBack, MutableState dialogVisible, ViewModelStoreOwner viewModelStoreOwner, int mode) {
        this.mode = mode;
        this.onBack = onBack;
        this.dialogVisible = dialogVisible;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1889391135, changed, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:110)");
                    }
                    // Builds the mode 1 layer under the same key that branch traces with; passing
                    // mode 0 here would nest theme wrappers instead of drawing a bar.
                    CoreUiComposables.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(1229576628, true, new SingleSyviVikContentLambda(this.onBack, this.dialogVisible, this.viewModelStoreOwner, 1), composer, 54), composer, 6);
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
                        ComposerKt.traceEventStart(1229576628, changed, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:111)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    long onPrimary = materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU();
                    // Mask 38 defaults the second, third and sixth colour arguments, one more than
                    // the route filter bar does, so the third colour falls back to its default
                    // instead of onPrimary; the fourth and fifth are onPrimary over a primary
                    // container.
                    TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), onPrimary, 0L, composer, 1572864, 38);
                    // The title lambda comes from a singleton, so it is shared rather than
                    // remembered per composition; mask 178 defaults the modifier, height, insets
                    // and scroll behaviour.
                    AppBarKt.TopAppBar_GHTll3U(BravaRixComposableSingletons.INSTANCE.getLambda$1736783984$s_feature_bravarix_optRelease(), null, ComposableLambdaKt.rememberComposableLambda(1585106862, true, new ComposeContentLambda(this.onBack, 10), composer, 54), ComposableLambdaKt.rememberComposableLambda(391700645, true, new TopBarMenu(this.dialogVisible, this.viewModelStoreOwner), composer, 54), 0.0f, null, topAppBarColors, null, composer, 3462, 178);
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
