/*
 * Composes the group-skip controls around a count state captured at construction. Each pass reads
 * three remembered values from the composer: a callback bound to the count state, a no-argument
 * action, and an int state that starts at 8. Each value is built only when its slot is empty. All
 * three are then passed, with the count state, to GroupSkipControlsContent. Because the same
 * objects come back on every pass, the content does not receive new callbacks or state on
 * recomposition.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.google.android.gms.internal.mlkit_vision_barcode.V1_2;
import com.norvezo.reader.rdc.activity.composable.fields.AppInitializer;

import kotlin.Unit;

public final class GroupSkipControlsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * This state is handed to both the callback built below and GroupSkipControlsContent, so both
     * work on the same object. The field is final and never reassigned.
     */
    public final androidx.compose.runtime.u0_2 $countState;

    public GroupSkipControlsLambda(androidx.compose.runtime.u0_2 countState) {
        this.$countState = countState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1299274450, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$GroupSkipActivityKt.lambda$883818720.<anonymous>.<anonymous> (GroupSkipActivity.kt:383)");
        }
        composer.startReplaceGroup(5004770);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // An empty slot means this is the first composition at this position. The object is built
        // and stored once, and later passes get the stored instance back. Remembered values are
        // matched by position, so the three reads must keep this order.
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new MeterActionCallback(this.$countState, 3);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function1 valueCallback = (kotlin.jvm.functions.Function1) rememberedValue;
        Object rememberedValue2 = V1_2.l(composer, 1849434622);
        if (rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new AppInitializer(28);
            composer.updateRememberedValue(rememberedValue2);
        }
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue2;
        Object rememberedValue3 = V1_2.l(composer, 1849434622);
        if (rememberedValue3 == companion.getEmpty()) {
            // The int state starts at 8. Any value written to it later survives recomposition,
            // because this same state object is returned on every pass.
            rememberedValue3 = SnapshotIntStateKt.mutableIntStateOf(8);
            composer.updateRememberedValue(rememberedValue3);
        }
        MutableIntState intState = (MutableIntState) rememberedValue3;
        // The replace group opened above is closed before the content is called, so the three
        // remembered slots stay together in one group.
        composer.endReplaceGroup();
        GroupSkipActivityKt.GroupSkipControlsContent(this.$countState, valueCallback, action, intState, composer, 3510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
