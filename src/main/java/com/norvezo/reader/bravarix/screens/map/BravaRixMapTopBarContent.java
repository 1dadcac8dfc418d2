/*
 * Supplies the composable body that draws the meter list top bar on the map screen. The view
 * model, navigation controller, click callback and view model store owner are captured at
 * construction and passed unchanged to MeterListTopBar. The untyped invoke unboxes the Composer
 * and the changed-flags integer, then delegates to the typed invoke, which either skips or
 * renders.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BravaRixMapTopBarContent implements Function2 {
    public final Function0 $onClick;
    public final NavHostController $navController;
    public final ViewModelStoreOwner $owner;
    public final BravaRixViewModel $viewModel;

    public BravaRixMapTopBarContent(BravaRixViewModel bravaRixViewModel, NavHostController navController, Function0 clickAction, ViewModelStoreOwner viewModelStoreOwner) {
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
        // The body is skipped only when the low two bits of i equal 2 and the composer allows
        // skipping. For example, i = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group
        // end, while i = 1 gives 1 and the body always runs.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-496570018, i, -1, "com.norvezo.reader.bravarix.screens.map.BravaRixMap.<anonymous>.<anonymous> (BravaRixMap.kt:44)");
            }
            BravaRixScreensKt.MeterListTopBar(false, this.$viewModel, this.$navController, this.$onClick, this.$owner, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
