/*
 * Composable body that builds a Material TopAppBar with primary as the container colour and
 * onPrimary for the title and action icons. The title is a shared lambda fetched from
 * BravaRixComposableLambdas. The navigation icon and the actions are remembered lambdas built from
 * this object's fields: IconButtonContent gets the back callback, and TopBarMenu gets the state
 * and the ViewModelStoreOwner.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SingleSyviVikTopBar implements Function2 {

    /**
     * Passed straight to IconButtonContent as the navigation icon's content; it is not invoked
     * here.
     */
    public final Function0 onNavigateBack;
    public final androidx.compose.runtime.u0_2 state;
    public final ViewModelStoreOwner viewModelStoreOwner;

    public SingleSyviVikTopBar(Function0 clickAction, androidx.compose.runtime.u0_2 state, ViewModelStoreOwner viewModelStoreOwner) {
        this.onNavigateBack = clickAction;
        this.state = state;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1229576628, changed, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:98)");
        }
        TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
        androidx.compose.material3.MaterialTheme materialTheme = androidx.compose.material3.MaterialTheme.INSTANCE;
        int materialThemeStable = androidx.compose.material3.MaterialTheme.$stable;
        // onPrimary is read once here and again in the colours call; both reads return the same
        // theme value, so the title and the action icons share one colour.
        long onPrimaryColor = materialTheme.getColorScheme(composer, materialThemeStable).getOnPrimary_0d7_KjU();
        // The arguments map in order to the container, scrolled-container, navigation-icon, title
        // and action-icon colours, so only the container, title and action colours are set from
        // the theme here.
        TopAppBarColors topAppBarColors = defaults.topAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer, materialThemeStable).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer, materialThemeStable).getOnPrimary_0d7_KjU(), onPrimaryColor, composer, TopAppBarDefaults.$stable << 15, 6);
        // The arguments map in order to title, modifier, navigation icon, actions, expanded
        // height, window insets, colours and scroll behaviour. Keys 1585106862 and 391700645 let
        // each remembered lambda keep its own instance while its captured values are refreshed on
        // recomposition.
        AppBarKt.TopAppBar_GHTll3U(BravaRixComposableLambdas.INSTANCE.getLambda$1736783984$bravarix_optRelease(), null,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1585106862, true, new IconButtonContent(this.onNavigateBack), composer, 54),
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(391700645, true, new TopBarMenu(this.state, this.viewModelStoreOwner), composer, 54),
                0.0f, null, topAppBarColors, null, composer, 3462, 178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
