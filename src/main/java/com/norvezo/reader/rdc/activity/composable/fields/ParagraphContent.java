/*
 * Composable body that shows the current String value of a State as a larger form label through
 * RdcLabels.BiggerFormLabel. It reads the State during composition, so a new value recomposes the
 * label.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import composable.primitives.RdcLabels;

/* compiled from: TextFields.kt */
public final class ParagraphContent implements Function2 {
    /**
     * Its value is cast to String, so any other value type throws ClassCastException.
     */
    public final State valueState;

    public ParagraphContent(State valueState) {
        this.valueState = valueState;
    }

    /**
     * Casts the generic arguments, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the group and keeps the earlier label when the low two flag bits equal 2 and
        // skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1582308021, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderParagraph.<anonymous> (TextFields.kt:35)");
        }
        RdcLabels rdcLabels = RdcLabels.INSTANCE;
        String label = (String) valueState.getValue();
        // A null value is shown as an empty label instead of failing.
        if (label == null) {
            label = "";
        }
        rdcLabels.BiggerFormLabel(label, false, composer, 432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
