/*
 * Composable content that shows a photos field's label through RdcLabels.BiggerFormLabel. It reads
 * the label text and the required flag from the captured PhotosState's field context each time it
 * runs.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import composable.primitives.RdcLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BiggerFormLabelContent implements Function2 {
    /**
     * Label and required flag are fetched from this state on every invoke that is not skipped.
     * Neither value is stored in this class.
     */
    public final FieldState.PhotosState state;

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public BiggerFormLabelContent(FieldState.PhotosState photosFieldState) {
        this.state = photosFieldState;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips the group when the low two bits of changed are 2 and the composer is skipping. For
        // example, changed = 2 gives 2 & 3 = 2, so nothing is read from state.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(737089001, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderMultiplePhotoField.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:171)");
        }
        RdcLabels.INSTANCE.BiggerFormLabel(this.state.getFieldContext().getLabel(), this.state.getFieldContext().isRequired(), composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
