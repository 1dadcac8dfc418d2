/*
 * Composable content that shows the current error message through RdcLabels.ErrorText. Because
 * errorMessage.getValue() is read inside invoke, the read happens during composition, and a new
 * message shows on the next recomposition.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import composable.primitives.RdcLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorTextContent implements Function2 {
    public final State<String> errorMessage;

    public ErrorTextContent(State<String> state) {
        this.errorMessage = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when changed & 3 equals 2 and the composer is skipping; changed = 6 is one such
        // case.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-946188834, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:251)");
        }
        RdcLabels.INSTANCE.ErrorText(this.errorMessage.getValue(), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
