/*
 * Draws an integer field as RdcInput.NumericInput. It formats the error state with
 * ValueFormatter.print and builds the label, passing it through ValueFormatter.toRequired when the
 * field is required. It also reads the current text and the field's DecimalFormatSymbols, and
 * supplies a value callback. That callback is a DispatchLambda over the captured EventSender and
 * item state, kept in the composer's remembered slot.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import java.text.DecimalFormatSymbols;

import composable.primitives.RdcInput;
import app.callbacks2.DispatchLambda;
import fieldutils.EventSender;
import fieldutils.ValueFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderIntegerFieldContent implements Function2 {
    /**
     * A raw State whose value, whatever its type, is passed to ValueFormatter.print to form the
     * error text.
     */
    public final State $error;
    public final FieldState.ItemStateDispatchTriple $state;
    public final State<String> $valueText;
    public final EventSender $onValueChange;

    public RenderIntegerFieldContent(State errorState, FieldState.ItemStateDispatchTriple triple, State<String> state, EventSender eventSender) {
        this.$error = errorState;
        this.$state = triple;
        this.$valueText = state;
        this.$onValueChange = eventSender;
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
            ComposerKt.traceEventStart(1032123798, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderIntegerField.<anonymous> (RenderIntegerField.kt:17)");
        }
        RdcInput rdcInput = RdcInput.INSTANCE;
        String print = ValueFormatter.print(this.$error.getValue());
        FieldState.ItemStateDispatchTriple triple = this.$state;
        // A required field labeled Meter reading gets whatever ValueFormatter.toRequired returns
        // for that label. An optional field keeps Meter reading unchanged.
        String required = triple.getFieldContext().isRequired() ? ValueFormatter.toRequired(triple.getFieldContext().getLabel()) : triple.getFieldContext().getLabel();
        String str = (String) this.$valueText.getValue();
        DecimalFormatSymbols decimalFormatSymbols = triple.getFieldContext().getDecimalFormatSymbols();
        composer.startReplaceGroup(-1633490746);
        EventSender eventSender = this.$onValueChange;
        // The single | ensures both changedInstance checks always run, so each argument is
        // compared and recorded. A new sender or a new triple rebuilds the callback.
        boolean changedInstance = composer.changedInstance(eventSender) | composer.changedInstance(triple);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DispatchLambda(10, eventSender, triple);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 valueCallback = (Function1) rememberedValue;
        composer.endReplaceGroup();
        rdcInput.NumericInput$RDC_optRelease(print, required, str, false, decimalFormatSymbols, valueCallback, composer, 1575936);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
