/*
 * Composable navigation icon for the meter list top bar. It remembers a ModifierBlock built once
 * and turns it into the button modifier through a helper. It then remembers a FilterCollapseAction
 * of kind 0, keyed on the view model and onBack. The IconButton takes that action and its icon
 * from BravaRixComposableLambdas, so a tap leaves text search when it is active and otherwise runs
 * onBack.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.mlkit_vision_barcode.V1_2;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Navigation icon of the meter list top bar. */
public final class TopBarSearchAction implements Function2 {
    public final BravaRixViewModel viewModel;
    public final Function0 onBack;

    public TopBarSearchAction(BravaRixViewModel viewModel, Function0 onBack) {
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object composer, Object i) {
        invoke((Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the low two bits of i are 2 and the composer allows it: i = 10 gives 2
        // and skips, while i = 11 gives 3 and recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2048759257, i, -1,
                    "com.norvezo.reader.bravarix.ui.MeterListTopBar.<anonymous> (BravaRixScreens.kt:396)");
        }
        Modifier.Companion companion = Modifier.Companion;
        composer.startReplaceGroup(1849434622);
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion2 = Composer.Companion;
        // The block has no keys, so it is built on the first pass only and later passes reuse the
        // same instance.
        if (objRememberedValue == companion2.getEmpty()) {
            objRememberedValue = new ModifierBlock(26);
            composer.updateRememberedValue(objRememberedValue);
        }
        // Ends the open group and starts the next one while building the modifier.
        Modifier modifier = V1_2.f(composer, companion, (Function1) objRememberedValue, -1633490746);
        BravaRixViewModel bravaRixViewModel = viewModel;
        boolean zChangedInstance = composer.changedInstance(bravaRixViewModel);
        Function0 onBack = this.onBack;
        boolean zChanged = zChangedInstance | composer.changed(onBack);
        Object objRememberedValue2 = composer.rememberedValue();
        // A new action is made when the view model instance or onBack changes, or on the first
        // pass when the slot is empty.
        if (zChanged || objRememberedValue2 == companion2.getEmpty()) {
            objRememberedValue2 = new FilterCollapseAction(bravaRixViewModel, onBack, 0);
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function0 clickAction = (Function0) objRememberedValue2;
        // Closes the group that the modifier helper opened, so each group start has a matching
        // end.
        composer.endReplaceGroup();
        IconButtonKt.IconButton(clickAction, modifier, false, null, null,
                BravaRixComposableLambdas.INSTANCE.getLambda$1718318442$bravarix_optRelease(), composer, 196608, 28);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
