/*
 * Composable content for a decimal field. It reads the raw text and the numeric value from two
 * State holders, builds the label and renders a numeric input whose edits go to the event sender.
 * The change handler is a DispatchLambda remembered across recompositions and rebuilt only when
 * the sender or the field state instance changes. Because both State values are read here, a
 * change to either recomposes this content.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import app.callbacks2.DispatchLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import util.EventSender;
import util.ValueFormatter;

import kotlin.Unit;

import composable.primitives.RdcInput;

import java.text.DecimalFormatSymbols;

public final class DecimalFieldContentLambda implements Function2 {
    /**
     * Holds the input's text and is read with a String cast, so it must hold a String or null.
     */
    public final State valueState;
    /**
     * Holds the numeric value, which ValueFormatter.print turns into the first input argument.
     */
    public final State numberState;
    public final FieldState.DecimalState state;
    public final EventSender host;

    public DecimalFieldContentLambda(State valueState, State numberState, FieldState.DecimalState state, EventSender host) {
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
                    2027931530,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderDecimalField.<anonymous>.<anonymous> (RenderDecimalField.kt:20)"
                );
            }

            RdcInput rdcInput = RdcInput.INSTANCE;
            String value = (String) valueState.getValue();
            String printed = ValueFormatter.print(numberState.getValue());
            FieldState.DecimalState state = this.state;
            // Required fields get their label passed through ValueFormatter.toRequired; optional
            // fields use the context label unchanged.
            String label = state.getFieldContext().isRequired()
                ? ValueFormatter.toRequired(state.getFieldContext().getLabel())
                : state.getFieldContext().getLabel();
            // The separators configured on the field context are handed to the input for reading
            // and showing decimals.
            DecimalFormatSymbols decimalFormatSymbols = state.getFieldContext().getDecimalFormatSymbols();
            composer.startReplaceGroup(-1633490746);
            EventSender sender = host;
            // Both changedInstance calls run because of the bitwise OR. A new sender or state
            // object replaces the remembered handler.
            boolean dirty = composer.changedInstance(sender) | composer.changedInstance(state);
            Object cachedLambda = composer.rememberedValue();
            if (dirty || cachedLambda == Composer.Companion.getEmpty()) {
                // Built once per sender/state pair, so the input keeps the same callback object
                // across ordinary recompositions.
                cachedLambda = new DispatchLambda(9, sender, state);
                composer.updateRememberedValue(cachedLambda);
            }
            Function1 onChange = (Function1) cachedLambda;
            composer.endReplaceGroup();

            // The arguments are, in order: the printed number, the label, the raw text, a true
            // flag, the separators and the remembered change handler.
            rdcInput.NumericInput$RDC_optRelease(
                printed, label, value,
                true,
                decimalFormatSymbols,
                onChange,
                composer,
                1575936
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
