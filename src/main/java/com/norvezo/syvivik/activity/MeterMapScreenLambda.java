/*
 * Supplies the body of a map screen. When allowed to run, it builds a title from the locate_meter
 * string and the current meter's serial, then hands that title and two remembered child lambdas to
 * DefaultTopScaffold. The first child, a MapContentLambda, receives the edit flag, fab state, back
 * callback and fab visibility state. The second, a ScreenContentLambda, receives the fab state and
 * the upload callback.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.domain.MeterInfo;
import com.norvezo.ui.containers.ScaffoldContainers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.MapContentLambda;
import app.ids.StringIds;

public final class MeterMapScreenLambda implements Function2 {
    public final State $meterInfoState;
    public final boolean $edit;
    public final MutableState $fab;
    public final Function0 $onBack;
    public final MutableState $fabVisible;
    public final Function0 $onUploadLocation;

    public MeterMapScreenLambda(State state, boolean edit, MutableState fab, Function0 onBack, MutableState fabVisible, Function0 onUploadLocation) {
        this.$meterInfoState = state;
        this.$edit = edit;
        this.$fab = fab;
        this.$onBack = onBack;
        this.$fabVisible = fabVisible;
        this.$onUploadLocation = onUploadLocation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags argument is unboxed directly, so it must be a non-null Integer.
        int i = (Integer) obj2;
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1326248119, i, -1, "com.norvezo.syvivik.activity.MapScreen.<anonymous> (LocateMeterMapScreen.kt:116)");
            }
            ScaffoldContainers scaffoldContainers = ScaffoldContainers.INSTANCE;
            String title = StringResources_androidKt.stringResource(StringIds.locate_meter, composer, 0);
            // Reading the State value during composition makes this body depend on it, so a new
            // meter info leads to a rebuilt title.
            MeterInfo meterInfo = (MeterInfo) this.$meterInfoState.getValue();
            // A null meter info leaves nothing after the label, giving "title: ".
            String str = title + ": " + (meterInfo != null ? meterInfo.getSerial() : "");
            MutableState fabVisible = this.$fabVisible;
            boolean edit = this.$edit;
            MutableState fab = this.$fab;
            Function0 function0 = this.$onBack;
            // rememberComposableLambda keeps one lambda per key in this composition and refreshes
            // its block with the newly captured values, so the children keep their identity across
            // recompositions.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1197843479, true, new MapContentLambda(edit, fab, function0, fabVisible, 4), composer, 54);
            Function0 function02 = this.$onUploadLocation;
            // The second child is remembered under its own key and captures the same fab state as
            // the first, so both children observe one state object.
            scaffoldContainers.DefaultTopScaffold(str, composableLambda, ComposableLambdaKt.rememberComposableLambda(2013031582, true, new ScreenContentLambda(3, fab, function02), composer, 54), composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
