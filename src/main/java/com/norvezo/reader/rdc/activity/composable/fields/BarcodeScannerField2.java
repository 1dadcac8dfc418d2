/*
 * Outermost composable body of the barcode scanner field. It passes FormDivsKt.AlignStartHz a
 * remembered lambda whose body is a BarcodeScannerContent, and that class then wraps
 * BarcodeScannerFieldContent in FormDivsKt.AlignStartVl. The field state, callback and the two
 * States travel unchanged down this chain, so this class only adds the outer container.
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

/* compiled from: RenderBarcodeScannerField.kt */
public final class BarcodeScannerField2 implements Function2 {

    /**
     * Stored only to build the BarcodeScannerContent below, and never read here.
     */
    public final FieldState.TextInputState fieldState;
    public final EventSender callback;
    public final State valueState;
    public final State signatureState;

    public BarcodeScannerField2(FieldState.TextInputState textFieldState, EventSender callback, State valueState, State signatureState) {
        this.fieldState = textFieldState;
        this.callback = callback;
        this.valueState = valueState;
        this.signatureState = signatureState;
    }

    /**
     * Casts the generic arguments and returns Unit. Wrong argument types throw ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the whole group and reuses its earlier output when the low two flag bits equal 2
        // and the composer permits skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-792906908, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderBarcodeScannerField.<anonymous> (RenderBarcodeScannerField.kt:31)");
        }
        // Key 851310600 is the same number BarcodeScannerContent reports when tracing, which ties
        // this remembered lambda to that body.
        FormDivsKt.AlignStartHz(ComposableLambdaKt.rememberComposableLambda(851310600, true, new BarcodeScannerContent(fieldState, callback, valueState, signatureState), composer, 54), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
