package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import composable.primitives.RdcLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Error line for the multiple-photo field.
 */
public final class ErrorTextContent implements Function2 {
    public final State<String> $errorMessage;

    public ErrorTextContent(State<String> state) {
        this.$errorMessage = state;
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
            ComposerKt.traceEventStart(-946188834, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:251)");
        }
        // The message is read from the State each time this slot composes, so the latest value is
        // shown.
        RdcLabels.INSTANCE.ErrorText((String) this.$errorMessage.getValue(), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
