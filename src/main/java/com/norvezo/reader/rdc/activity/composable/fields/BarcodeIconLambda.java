/*
 * Draws a barcode icon as a Compose Image. invoke turns the ImageVector returned for
 * Drawables.barcode into a remembered VectorPainter and passes it to Image with the content
 * description "Barcode". The lambda captures nothing, so one shared INSTANCE serves every call.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.Drawables;

/* compiled from: RenderBarcodeScannerField.kt */
public final class BarcodeIconLambda implements Function2 {
    public static final BarcodeIconLambda INSTANCE = new BarcodeIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A changed mask whose low two bits equal 2 means nothing changed. For example, 6 & 3 = 2,
        // so while the composer is skipping, the whole group is skipped and the earlier output
        // stays.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2087914220, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons$RenderBarcodeScannerFieldKt.lambda$2087914220.<anonymous> (RenderBarcodeScannerField.kt:54)");
        }
        ImageKt.Image(VectorPainterKt.rememberVectorPainter(v0.i_2.vectorResource(ImageVector.Companion, Drawables.barcode, composer, 6), composer, 0), "Barcode", null, null, null, 0.0f, null, composer, VectorPainter.$stable | 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
