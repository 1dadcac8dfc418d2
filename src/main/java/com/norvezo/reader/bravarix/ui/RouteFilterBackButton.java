/*
 * Composable navigation icon for the route filter top bar. It tags the button for tests and shows
 * an IconButton whose icon comes from BravaRixComposableLambdas. Its click action is a
 * FilterCollapseAction of kind 1, remembered in a replace group so the same object survives
 * recomposition until the view model instance or onBack changes. A click therefore leaves text
 * search when it is active and calls onBack only when the filter is not in text search.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Back button of the route filter top bar. */
public final class RouteFilterBackButton implements Function2 {
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;

    public RouteFilterBackButton(BravaRixViewModel viewModel, Function0 onBack) {
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns early only when the low two bits of i are 2 and the composer reports skipping;
        // for i = 2 the button is left as it was.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-468039254, i, -1,
                    "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:244)");
        }
        Modifier modifierTestTagIfDebug = SemanticsUtilsKt.testTagIfDebug(Modifier.Companion,
                "route-filter-back-button");
        composer.startReplaceGroup(-1633490746);
        BravaRixViewModel bravaRixViewModel = viewModel;
        boolean zChangedInstance = composer.changedInstance(bravaRixViewModel);
        Function0 onBack = this.onBack;
        boolean zChanged = zChangedInstance | composer.changed(onBack);
        Object objRememberedValue = composer.rememberedValue();
        // A change in either key, or an empty slot on the first pass, builds a fresh action;
        // otherwise the stored one is reused.
        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new FilterCollapseAction(bravaRixViewModel, onBack, 1);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 clickAction = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        IconButtonKt.IconButton(clickAction, modifierTestTagIfDebug, false, null, null,
                BravaRixComposableLambdas.INSTANCE.getLambda$_2078088211$bravarix_optRelease(), composer, 196608, 28);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
