/*
 * Composable body of a date-time field that emits two horizontally aligned rows. The first holds
 * the date and time inputs, built by RenderDateTimeFieldContent from the date State, the field
 * state and the sender; the second holds an error line. Each child body is wrapped with
 * rememberComposableLambda, so the wrapper is kept across recompositions and updated with the
 * newly built body.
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

import unit.Dp;

public final class RenderDateTimeFieldLambda implements Function2 {
    public final State dateState;
    public final FieldState.DateTimeState state;
    public final EventSender host;
    /**
     * ErrorTextLambda shows this as the error text, so it must hold a String or null.
     */
    public final State timeState;

    public RenderDateTimeFieldLambda(State dateState, FieldState.DateTimeState state, EventSender host, State timeState) {
        this.dateState = dateState;
        this.state = state;
        this.host = host;
        this.timeState = timeState;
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
                    697622750,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous> (RenderDateField.kt:133)"
                );
            }

            FieldState.DateTimeState fieldState = state;
            EventSender host = this.host;
            State dateState = this.dateState;

            // The date row is emitted before the error row, which fixes their order within the
            // parent.
            FormDivsKt.AlignStartHz(ComposableLambdaKt.rememberComposableLambda(
                -2036340550,
                true,
                new RenderDateTimeFieldContent(dateState, fieldState, host),
                composer,
                54
            ), composer, 6);

            // Dp.constructor_impl wraps the raw float as a Dp value; a value of 0 gives the error
            // row no spacing.
            float spacing = Dp.constructor_impl(0f);
            State timeState = this.timeState;

            FormDivsKt.AlignStartHz_if577FI(
                0.0f,
                spacing,
                ComposableLambdaKt.rememberComposableLambda(
                    631815475,
                    true,
                    new ErrorTextLambda(timeState),
                    composer,
                    54
                ),
                composer,
                432,
                1
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
