/*
 * Composable body of a free-text field that renders RdcInput.TextInputField with the current
 * value, the current error text and a label marked as required when the field demands it. Edits go
 * to a DispatchLambda that holds the event callback and the field state. That handler is rebuilt
 * only when either of those changes by identity. The value and error States are read here, so a
 * change to either recomposes the input.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.callbacks2.DispatchLambda;

import com.norvezo.reader.rdc.viewmodel.FieldContext;
import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import composable.primitives.RdcInput;

import util.EventSender;
import util.ValueFormatter;

/* compiled from: TextFields.kt */
public final class TextAreaContent implements Function2 {

    public final FieldState.FreeTextFieldState fieldState;
    /**
     * Expected to hold a String, and a null value is shown as an empty string.
     */
    public final State valueState;
    /**
     * Its String value, null included, is passed to the input field unchanged.
     */
    public final State errorState;
    public final EventSender callback;

    public TextAreaContent(FieldState.FreeTextFieldState freeTextFieldState, State<String> valueState, State<String> errorState, EventSender callback) {
        this.fieldState = freeTextFieldState;
        this.valueState = valueState;
        this.errorState = errorState;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-920764942, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderTextArea.<anonymous> (TextFields.kt:45)");
        }
        FieldState.FreeTextFieldState it = fieldState;

        FieldContext fieldContext = it.getFieldContext();
        RdcInput rdcInput = RdcInput.INSTANCE;
        String str = (String) valueState.getValue();
        if (str == null) {
            str = "";
        }
        String str2 = str;
        boolean required = fieldContext.isRequired();
        String label = fieldContext.getLabel();
        // Example: a required field labelled Name gets the result of ValueFormatter.toRequired
        // applied to Name, while an optional field shows Name unchanged.
        String labelText = required ? ValueFormatter.toRequired(label) : label;
        String str3 = (String) errorState.getValue();

        // The change handler is remembered until the callback or field state changes
        composer.startReplaceGroup(-1633490746);
        EventSender callback = this.callback;
        // The non-short-circuit | runs both changedInstance checks so each stored comparison value
        // is updated on every pass.
        boolean changed = composer.changedInstance(callback) | composer.changedInstance(it);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // The new handler captures this composition's callback and field state. The check
            // above replaces it whenever either one changes.
            remembered = new DispatchLambda(15, callback, it);
            composer.updateRememberedValue(remembered);
        }
        Function1 onValueChange = (Function1) remembered;
        composer.endReplaceGroup();

        // The two false flags and the value 10 are the same for every text area; only the value,
        // label, error and handler differ between fields.
        rdcInput.TextInputField$RDC_optRelease(str2, labelText, str3, false, false, 10, null, onValueChange, composer, 100884480, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
