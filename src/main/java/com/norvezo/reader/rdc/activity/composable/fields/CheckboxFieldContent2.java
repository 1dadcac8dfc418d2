/*
 * Renders the body of a checkbox field by forwarding the captured event sender, BooleanState field
 * state and two state holders into a CheckboxFieldContent, which is laid out inside
 * FormDivsKt.AlignStartVl. The captured values are fixed when the instance is built, and each
 * composition hands those same references to the inner content without reading or changing them.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.B1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.Unit;

import common.EventSender;
import kotlin.jvm.functions.Function2;

/**
 * Checkbox field content. Holds the intent sender, the field state and two state holders, and
 * passes them to the inner CheckboxFieldContent inside FormDivsKt.AlignStartVl.
 */
public final class CheckboxFieldContent2 implements Function2 {

    public final /* synthetic */ EventSender $onIntent;
    public final /* synthetic */ B1_2 $checkedState;
    public final /* synthetic */ FieldState.BooleanState $fieldState;
    public final /* synthetic */ B1_2 $requiredState;

    /**
     * The argument order differs from the field order: the first holder argument becomes
     * $checkedState and the second becomes $requiredState, so swapping them at a call site
     * silently swaps the two roles.
     */
    public CheckboxFieldContent2(
            EventSender eventSender,
            FieldState.BooleanState checkboxFieldState,
            B1_2 state,
            B1_2 state2) {
        this.$onIntent = eventSender;
        this.$fieldState = checkboxFieldState;
        this.$checkedState = state;
        this.$requiredState = state2;
    }

    @Override // functions.ComposeContentFunction
    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer allows skipping, the whole group is
        // skipped and the previous output is kept, so nothing below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active, and each start here is matched by the
        // traceEventEnd at the end of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-622024834, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderCheckboxField.<anonymous> (RenderCheckboxField.kt:25)");
        }
        final EventSender eventSender = this.$onIntent;
        final FieldState.BooleanState checkboxFieldState = this.$fieldState;
        final B1_2 state = this.$checkedState;
        final B1_2 state2 = this.$requiredState;
        // rememberComposableLambda keeps the wrapper for the inner content across recompositions
        // under a fixed key, so AlignStartVl is not handed a new lambda each time.
        FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(450447167, true, new CheckboxFieldContent(eventSender, checkboxFieldState, state, state2), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
