/*
 * Composable content for an index field shown as a numeric input. It renders NumericInput with the
 * formatted value, the given label and the index text, using the field's decimal separators. Edits
 * go to a FieldUpdateHandler over the sender and the index field state; the handler is remembered
 * and rebuilt only when either instance changes, or on first composition.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import util.EventSender;
import util.ValueFormatter;

import kotlin.Unit;

import composable.primitives.RdcInput;

import java.text.DecimalFormatSymbols;

public final class RenderIndexDecimalLambda implements Function2 {
    public final State valueState;
    public final State indexState;
    public final FieldState.IndexState state;
    /**
     * Passed to the input as given; unlike the decimal field, no required marker is added.
     */
    public final String label;
    public final EventSender host;

    public RenderIndexDecimalLambda(State valueState, State indexState, FieldState.IndexState state, String label, EventSender host) {
        this.valueState = valueState;
        this.indexState = indexState;
        this.state = state;
        this.label = label;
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
                    -71701050,
                    changed,
                    -1,
                    "com.norvezo.reader.rdc.activity.composable.fields.RenderIndexField.<anonymous> (RenderIndexField.kt:30)"
                );
            }

            RdcInput rdcInput = RdcInput.INSTANCE;
            String printed = ValueFormatter.print(valueState.getValue());
            // indexState must hold a String or null; it becomes the third input argument, while
            // valueState is formatted with ValueFormatter.print for display.
            String index = (String) indexState.getValue();
            FieldState.IndexState state = this.state;
            // The separators come from the field context, as they do for the plain decimal field.
            DecimalFormatSymbols decimalFormatSymbols = state.getFieldContext().getDecimalFormatSymbols();

            composer.startReplaceGroup(-1633490746);
            EventSender sender = host;
            // The non-short-circuit OR runs both checks, so a new sender or state object replaces
            // the remembered handler.
            boolean dirty = composer.changedInstance(sender) | composer.changedInstance(state);
            Object cachedLambda = composer.rememberedValue();
            if (dirty || cachedLambda == Composer.Companion.getEmpty()) {
                // This handler uses variant 1, while the right-to-left index input uses 0, so the
                // two renderings of an index field get separately configured handlers.
                cachedLambda = new FieldUpdateHandler(sender, state, 1);
                composer.updateRememberedValue(cachedLambda);
            }
            Function1 onChange = (Function1) cachedLambda;
            composer.endReplaceGroup();

            rdcInput.NumericInput$RDC_optRelease(
                printed,
                label,
                index,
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
