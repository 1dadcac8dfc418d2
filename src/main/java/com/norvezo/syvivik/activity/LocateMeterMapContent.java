/*
 * Draws the top bar of the locate-meter map screen as a composable lambda taking a composer and a
 * changed mask. It builds a title string and two content lambdas and hands all three to
 * DefaultTopScaffold. The first lambda is a ChipsComposables given the enabled flag, the expanded
 * and selected states and the close callback. The second is an ActivityContentLambda given the
 * expanded state and the save callback.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ids.StringIds;
import app.ui.compose.ChipsComposables;
import com.norvezo.domain.MeterInfo;
import com.norvezo.ui.containers.TopScaffolds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocateMeterMapContent implements Function2 {
    public final boolean $enabled;
    public final State $meterInfoState;
    public final MutableState $expandedState;
    public final Function0 $onClose;
    public final MutableState $selectedState;
    public final Function0 $onSave;

    public LocateMeterMapContent(State meterInfoState, boolean enabled, MutableState expandedState, Function0 onClose, MutableState selectedState, Function0 onSave) {
        this.$meterInfoState = meterInfoState;
        this.$enabled = enabled;
        this.$expandedState = expandedState;
        this.$onClose = onClose;
        this.$selectedState = selectedState;
        this.$onSave = onSave;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Runs the body unless the low two bits of changed equal 2 (no input changed) and the
        // composer permits skipping. In that case it jumps to the group end instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace markers are emitted only while a composition trace is recorded, and the
                // start call must stay paired with the end call below.
                ComposerKt.traceEventStart(1326248119, changed, -1, "com.norvezo.syvivik.activity.MapScreen.<anonymous> (LocateMeterMapScreen.kt:116)");
            }
            TopScaffolds topScaffolds = TopScaffolds.INSTANCE;
            StringBuilder sb = new StringBuilder();
            // The title is the localized label plus ": " plus the serial. For example, a meter
            // with serial 12345 yields the label, then ": 12345".
            sb.append(StringResources_androidKt.stringResource(StringIds.locate_meter, composer, 0)).append(": ");
            // Reading the State value here subscribes this scope, so a new meter info recomposes
            // the title.
            MeterInfo value = (MeterInfo) this.$meterInfoState.getValue();
            // If the meter info state holds null, nothing is appended after the label and ": ".
            String string = sb.append(value != null ? value.getSerial() : "").toString();
            // rememberComposableLambda keeps one instance per position and updates its captured
            // block each pass, so the scaffold receives a stable reference.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1197843479, true, new ChipsComposables(this.$enabled, this.$expandedState, this.$onClose, this.$selectedState, 4), composer, 54);
            Function0 actionCallback = this.$onSave;
            topScaffolds.DefaultTopScaffold(string, lambda, ComposableLambdaKt.rememberComposableLambda(2013031582, true, new ActivityContentLambda(3, this.$expandedState, actionCallback), composer, 54), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
