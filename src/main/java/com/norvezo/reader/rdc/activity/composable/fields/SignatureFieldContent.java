/*
 * Composable body of a signature field. It passes FormDivsKt.AlignStartVl a remembered lambda
 * whose body is RenderSignatureFieldKt$RenderSignatureField$1$1. The field state, the signature,
 * value and error States, and the event callback are kept only to be handed to that body. Because
 * none of the States is read here, changes to them recompose the nested body rather than this one.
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

/* compiled from: RenderSignatureField.kt */
public final class SignatureFieldContent implements Function2 {
    /**
     * Forwarded untouched into the nested body.
     */
    public final FieldState.SignatureFieldState fieldState;
    public final State signatureState;
    public final State valueState;
    public final State errorState;
    public final EventSender callback;

    /**
     * Only errorState is typed as State<String>. The other States are raw, and the nested body
     * decides how their values are read.
     */
    public SignatureFieldContent(FieldState.SignatureFieldState signatureFieldState, State signatureState, State valueState, State<String> errorState, EventSender callback) {
        this.fieldState = signatureFieldState;
        this.signatureState = signatureState;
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
        // When the low two flag bits equal 2 and the composer permits skipping, the group is
        // skipped and its earlier layout is kept.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(90572432, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderSignatureField.<anonymous> (RenderSignatureField.kt:62)");
        }
        // A new body object is built on each run, but rememberComposableLambda keeps one lambda
        // under key 982179281 and refreshes its captured values.
        FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(982179281, true, new RenderSignatureFieldKt$RenderSignatureField$1$1(fieldState, signatureState, valueState, errorState, callback), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
