/*
 * Builds a themed top app bar as a composable body, and id picks which of two bodies runs. Id 0
 * wraps a remembered instance of this class with id 1 in CoreUiTheme, so the bar drawn by the
 * other branch is drawn inside that theme. The other branch emits a Material 3 top app bar. Its
 * navigation slot gets a lambda built from onNavigationClick, and its actions slot gets a menu
 * built from menuState and viewModelStoreOwner. Both branches skip their body when the composer
 * says it need not run, and they record trace events only while tracing is on.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.lambdas2.ScreenContentLambda;
import coreui.CoreUiThemeKt;
import kotlin.Unit;

public final class BravaRixContentComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke: 0 for the theme wrapper, any other value for the app bar
     * itself.
     */
    public final int id;
    /**
     * Handed unchanged from the wrapper to the nested instance, then to the lambda given to the
     * bar's navigation slot.
     */
    public final kotlin.jvm.functions.Function0 onNavigationClick;
    public final ViewModelStoreOwner viewModelStoreOwner;
    /**
     * Forwarded with viewModelStoreOwner to the menu lambda in the actions slot; this class never
     * reads or writes it.
     */
    public final MutableState menuState;

    public BravaRixContentComposable(kotlin.jvm.functions.Function0 action, MutableState mutableState, ViewModelStoreOwner viewModelStoreOwner, int i) {
        this.id = i;
        this.onNavigationClick = action;
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.menuState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is the changed mask; for a mask of 2, 2 & 3 == 2, so the
                // first argument is false and the composer may skip.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1889391135, intValue, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:138)");
                    }
                    // The nested instance gets the same three captured values with id 1, so the
                    // default branch runs as CoreUiTheme's content; remembering keeps one lambda
                    // object across recompositions.
                    CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(1229576628, true, new BravaRixContentComposable(this.onNavigationClick, this.menuState, this.viewModelStoreOwner, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the group's earlier output in place instead of emitting the
                    // theme again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229576628, intValue2, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:139)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    // Colors come from the current MaterialTheme scheme: primary for the bar
                    // container and onPrimary for two content-color slots, with the other color
                    // slots passed as 0L.
                    AppBarKt.TopAppBar_GHTll3U(BravaRixComposableSingletons.INSTANCE.getLambda$1736783984$s_feature_bravarix_optRelease(), null, ComposableLambdaKt.rememberComposableLambda(1585106862, true, new ScreenContentLambda(this.onNavigationClick, 7), composer2, 54), ComposableLambdaKt.rememberComposableLambda(391700645, true, new MenuContentLambda(this.menuState, this.viewModelStoreOwner), composer2, 54), 0.0f, null, topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer2, 6).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer2, 6).getOnPrimary_0d7_KjU(), materialTheme.getColorScheme(composer2, 6).getOnPrimary_0d7_KjU(), 0L, composer2, 1572864, 38), null, composer2, 3462, 178);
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
