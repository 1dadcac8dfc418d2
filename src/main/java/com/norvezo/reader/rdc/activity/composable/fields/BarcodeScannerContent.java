/*
 * Composable body that passes FormDivsKt.AlignStartVl a remembered lambda whose body is a
 * BarcodeScannerFieldContent built from the same four captured values. BarcodeScannerField2
 * remembers this class under key 851310600, and that same number is the trace key used here. The
 * nesting therefore runs from AlignStartHz to AlignStartVl to the field content, and no value is
 * read or changed along the way.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;

import util.EventSender;

public final class BarcodeScannerContent implements Function2 {

    /**
     * Held only to be forwarded unchanged to BarcodeScannerFieldContent, and none is read in this
     * class.
     */
    public final FieldState.TextInputState fieldState;
    public final EventSender callback;
    public final State valueState;
    public final State signatureState;

    public BarcodeScannerContent(FieldState.TextInputState textFieldState, EventSender callback, State valueState, State signatureState) {
        this.fieldState = textFieldState;
        this.callback = callback;
        this.valueState = valueState;
        this.signatureState = signatureState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic Function2 entry that casts the composer, unboxes the flag number, delegates, and
        // returns Unit. A first argument that is not a Composer, or a second that is not a Number,
        // throws ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the flags equal 2 and the composer allows skipping, the group
        // is skipped and its earlier output is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851310600, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderBarcodeScannerField.<anonymous>.<anonymous> (RenderBarcodeScannerField.kt:32)");
        }
        // A new content object is built on each run, but rememberComposableLambda keeps a single
        // lambda under key -1536383129 and updates its block.
        FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(-1536383129, true, new BarcodeScannerFieldContent(fieldState, callback, valueState, signatureState), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
