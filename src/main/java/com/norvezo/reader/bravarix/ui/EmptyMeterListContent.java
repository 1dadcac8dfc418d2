/*
 * Renders a LazyColumn whose content callback is a SurveyListActions built once and kept in the
 * composition, with every other LazyColumn argument left at null, false or its default.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.ui.surveys.SurveyListActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyMeterListContent implements Function2 {
    /**
     * Holds no fields, so this one shared object serves every use.
     */
    public static final EmptyMeterListContent instance = new EmptyMeterListContent();

    @Override
    public Object invoke(Object composer, Object flags) {
        invoke((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Skips the whole body when the flags show no change and the composer allows skipping;
        // otherwise the body runs and emits the list again.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();

        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(591509138, flags, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$MeterListKt.lambda$591509138.<anonymous> (MeterList.kt:429)");
            }

            composer.startReplaceGroup(1849434622);

            // The replace group keeps this slot separate; the callback is created only while the
            // slot is empty, so later passes reuse the same instance.
            Object d = composer.rememberedValue();
            if (d == Composer.Companion.getEmpty()) {
                d = new SurveyListActions(4);

                composer.updateRememberedValue(d);
            }

            Function1 valueCallback = (Function1) d;


            composer.endReplaceGroup();

            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, valueCallback, composer, 100663296, 255);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
