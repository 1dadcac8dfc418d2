/*
 * Renders one pattern text field through RdcInput.TextInputField. It reads the current text from
 * one state holder and a second string from another, and it builds the label from the field
 * context, marked as required when the context says so. It also passes a test tag and a dispatch
 * callback. The callback is kept in a replace group and rebuilt only when the event sender or the
 * field state instance changes, so recomposition does not hand the input a new callback each time.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import composable.primitives.RdcInput;

import app.callbacks2.DispatchLambda;

import com.norvezo.reader.rdc.viewmodel.FieldContext;
import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.Unit;

import common.EventSender;
import common.ValueFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class TextFieldContent implements Function2 {

    public final /* synthetic */ FieldState.PatternTextFieldState $fieldState;
    public final /* synthetic */ B1_2 $valueState;
    /**
     * Read as a String and passed straight to the input as its third argument, without the
     * empty-string fallback that the main value gets.
     */
    public final /* synthetic */ B1_2 $secondaryValue;
    public final /* synthetic */ EventSender $onIntent;

    public TextFieldContent(
            FieldState.PatternTextFieldState patternTextFieldState,
            B1_2 state,
            B1_2 state2,
            EventSender eventSender) {
        this.$fieldState = patternTextFieldState;
        this.$valueState = state;
        this.$secondaryValue = state2;
        this.$onIntent = eventSender;
    }

    @Override // functions.ComposeContentFunction
    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(718704024, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderTextField.<anonymous> (TextFields.kt:17)");
        }
        FieldState.PatternTextFieldState patternTextFieldState = this.$fieldState;
        FieldContext field = patternTextFieldState.getFieldContext();
        RdcInput rdcInput = RdcInput.INSTANCE;
        String value$inlined = (String) this.$valueState.getValue();
        // A null value becomes "", so the input is always given non-null text.
        if (value$inlined == null) {
            value$inlined = "";
        }
        boolean isRequired = field.isRequired();
        String label = field.getLabel();
        // For example, a required field labelled "Name" shows ValueFormatter.toRequired("Name"),
        // while an optional one shows "Name" unchanged.
        String requiredValue = isRequired ? ValueFormatter.toRequired(label) : label;
        String value = (String) this.$secondaryValue.getValue();
        // For a field whose id is 7, the tag is "textfield=7".
        String testTag = "textfield=" + patternTextFieldState.getId();
        // The replace group scopes the remembered callback, and it must be closed by
        // endReplaceGroup before the input is composed.
        composer.startReplaceGroup(-1633490746);
        EventSender eventSender = this.$onIntent;
        // Reuse the remembered callback unless the intent sender or field state changed
        boolean changed = composer.changedInstance(eventSender) | composer.changedInstance(patternTextFieldState);
        Object rememberedValue = composer.rememberedValue();
        // The Empty sentinel means nothing has been remembered yet, which is the case on the first
        // composition.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new DispatchLambda(16, eventSender, patternTextFieldState);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 dispatchLambda = (Function1) rememberedValue;
        composer.endReplaceGroup();
        // The callback passed here is the one remembered above, so the input keeps the same
        // instance across recompositions.
        rdcInput.TextInputField$RDC_optRelease(value$inlined, requiredValue, value, false, false, 0, testTag, dispatchLambda, composer, 100663296, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
