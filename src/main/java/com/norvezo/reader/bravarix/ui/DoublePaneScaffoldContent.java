/*
 * Builds the double-pane meter list screen as a Material 3 Scaffold. The top-bar slot gets a
 * remembered lambda wrapping DoublePaneScreenContent, and the content slot gets one wrapping
 * DoublePaneMeterListContent. Both share the view model, owner and click callback captured here,
 * but only the top-bar side also receives the navigation controller.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DoublePaneScaffoldContent implements Function2 {
    public final Function0 $onClick;
    public final NavHostController $navController;
    public final ViewModelStoreOwner $owner;
    public final BravaRixViewModel $viewModel;

    public DoublePaneScaffoldContent(BravaRixViewModel bravaRixViewModel, NavHostController navController, Function0 clickAction, ViewModelStoreOwner viewModelStoreOwner) {
        this.$viewModel = bravaRixViewModel;
        this.$navController = navController;
        this.$onClick = clickAction;
        this.$owner = viewModelStoreOwner;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of i are 2 and the composer reports it
        // may skip; any other flag value renders the Scaffold.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1863982092, i, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous> (BravaRixScreens.kt:170)");
            }
            // The null and zero arguments leave the modifier, bottom bar, snackbar host, floating
            // button, its position, the colours and the window insets to the Scaffold's defaults.
            // Only the second argument (top bar) and the last lambda (content) are supplied.
            ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(-1559786832, true, new DoublePaneScreenContent(this.$viewModel, this.$navController, this.$onClick, this.$owner), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1185654395, true, new DoublePaneMeterListContent(this.$viewModel, this.$owner, this.$onClick), composer, 54), composer, 805306416, 509);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
