/*
 * Composes the locate-meter top scaffold. Its title joins a localized label, a colon with a space,
 * and the serial of the meter info held by the view model. The meter info is collected as Compose
 * state on every pass, so the title changes whenever the view model publishes new meter info.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.domain.MeterInfo;
import com.norvezo.syvivik.viewmodel.LocateMeterViewModel;
import com.norvezo.ui.containers.TopScaffolds;

import app.ids.StringIds;
import kotlin.Unit;

public final class LocateMeterScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * The view model is the only source of the meter info shown in the title. It is captured once
     * at construction.
     */
    public final LocateMeterViewModel $viewModel;

    public LocateMeterScreenContent(LocateMeterViewModel viewModel) {
        this.$viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the low two bits of the changed flags are 2 and the composer is skipping, the title
        // is not rebuilt.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-668077524, i, -1, "com.norvezo.syvivik.activity.LocateMeterActivity.onCreate.<anonymous>.<anonymous> (LocateMeterActivity.kt:96)");
        }
        TopScaffolds topScaffolds = TopScaffolds.INSTANCE;
        // The label is resolved from resources on every pass. For example, the label "Locate
        // meter" with serial "A12" gives "Locate meter: A12". With no meter info yet, the title
        // ends after the colon and space.
        StringBuilder title = new StringBuilder().append(v0.h_2.stringResource(StringIds.locate_meter, composer, 0)).append(": ");
        // Reading the collected state here makes the title recompose when the meter info changes.
        // While it is null, nothing is appended after the label.
        MeterInfo meterInfo = (MeterInfo) this.$viewModel.collectMeterInfoAsState(composer, 0).getValue();
        // Only the built title string is supplied; both of the other scaffold arguments are passed
        // as null.
        topScaffolds.DefaultTopScaffold(title.append(meterInfo != null ? meterInfo.getSerial() : "").toString(), null, null, composer, TopScaffolds.$stable << 9, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
