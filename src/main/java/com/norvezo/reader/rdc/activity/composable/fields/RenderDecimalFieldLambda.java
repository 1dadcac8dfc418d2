/*
 * Outer composable body of a decimal field. It wraps DecimalFieldContentLambda, built from the
 * same two States, the field state and the sender, in an AlignStartVl container. The inner body
 * goes through rememberComposableLambda, so the container gets a kept wrapper that is refreshed
 * with the captured values on each pass. The States are only passed on here, not read, so a change
 * in them recomposes the inner content rather than this body.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;
import util.EventSender;

import kotlin.Unit;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;

public final class RenderDecimalFieldLambda implements Function2 {
    /**
     * valueState holds the raw text and numberState the numeric value; both reach the inner
     * content unchanged.
     */
    public final State valueState;
    public final State numberState;
    public final FieldState.DecimalState state;
    public final EventSender host;

    public RenderDecimalFieldLambda(State valueState, State numberState, FieldState.DecimalState state, EventSender host) {
        this.valueState = valueState;
        this.numberState = numberState;
        this.state = state;
        this.host = host;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    779889545,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderDecimalField.<anonymous> (RenderDecimalField.kt:19)"
                );
            }

            FieldState.DecimalState state = this.state;
            State valueState = this.valueState;
            State numberState = this.numberState;
            EventSender sender = host;

            // The container takes null as its first argument, and the remembered inner body as its
            // second.
            FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(
                2027931530,
                true,
                new DecimalFieldContentLambda(valueState, numberState, state, sender),
                composer,
                54
            ), composer, 48, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
