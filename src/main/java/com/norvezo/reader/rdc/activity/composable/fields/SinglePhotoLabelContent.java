/*
 * Shows a single-photo field's label through RdcLabels.BiggerFormLabel. It reads the label text
 * and required flag from the captured PhotoState's field context on each invoke, just as
 * BiggerFormLabelContent does for a PhotosState.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import composable.primitives.RdcLabels;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SinglePhotoLabelContent implements Function2 {
    public final FieldState.PhotoState state;

    public SinglePhotoLabelContent(FieldState.PhotoState photoState) {
        this.state = photoState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed & 3 is 2 (for example changed = 2) and the composer is skipping, the label
        // from the last composition stays and nothing is read from state.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(637113861, changed, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderSinglePhotoField.<anonymous> (RenderMultiplePhotoField.kt:84)");
        }
        RdcLabels.INSTANCE.BiggerFormLabel(this.state.getFieldContext().getLabel(), this.state.getFieldContext().isRequired(), composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
