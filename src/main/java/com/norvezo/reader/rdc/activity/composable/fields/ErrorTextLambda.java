/*
 * Composable content that shows the current value of a State as error text through
 * RdcLabels.ErrorText. The State is read inside this body, so a new message recomposes this
 * content.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import composable.primitives.RdcLabels;

public final class ErrorTextLambda implements Function2 {
    public final State errorState;

    public ErrorTextLambda(State errorState) {
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    631815475,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous>.<anonymous> (RenderDateField.kt:212)"
                );
            }

            // The State must hold a String or null; any other type fails this cast with a
            // ClassCastException.
            String errorMessage = (String) errorState.getValue();
            RdcLabels.INSTANCE.ErrorText(errorMessage, composer, 48);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
