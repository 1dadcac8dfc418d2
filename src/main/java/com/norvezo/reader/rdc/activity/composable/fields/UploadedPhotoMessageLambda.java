/*
 * Shows a fixed message saying the photo was uploaded and is no longer on the device, with default
 * Text styling. It captures nothing, so it is shared as one INSTANCE.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: RenderMultiplePhotoField.kt */
public final class UploadedPhotoMessageLambda implements Function2 {
    public static final UploadedPhotoMessageLambda INSTANCE = new UploadedPhotoMessageLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the group when i & 3 equals 2 and the composer is skipping, as with i = 2. With i
        // = 0, 1 or 3 the message is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This traceEventStart is closed by the matching traceEventEnd below, and both run only
        // while tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1147885441, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons$RenderMultiplePhotoFieldKt.lambda$-1147885441.<anonymous> (RenderMultiplePhotoField.kt:352)");
        }
        TextKt.Text__4IGK_g("The photo was uploaded, so is no longer on the device", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
