/*
 * Composable body that draws the signature field's label, taken from its FieldContext, as gray
 * Material3 text. All remaining text arguments are passed as null, zero or false.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SignatureLabel implements Function2 {
    /**
     * Read on each composition to fetch the label text.
     */
    public final FieldState.SignatureFieldState fieldState;

    public SignatureLabel(FieldState.SignatureFieldState signatureFieldState) {
        this.fieldState = signatureFieldState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the generic arguments, delegates, and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the group and keeps the earlier text when the low two flag bits equal 2 and
        // skipping is allowed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1767584105, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderSignatureField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenderSignatureField.kt:143)");
        }
        // The color comes from Color.Companion gray, and only the label string varies between
        // fields.
        TextKt.Text__4IGK_g(fieldState.getFieldContext().getLabel(), null, Color.Companion.getGray_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

}
