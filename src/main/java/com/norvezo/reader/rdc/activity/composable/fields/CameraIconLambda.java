/*
 * Builds the camera prompt block. invoke turns the ImageVector for Drawables.ic_camera into a
 * remembered VectorPainter, wraps it in a PhotoIconContent and places that inside
 * FormDivsKt.AlignStartVl. PhotoIconContent lays out the icon and a shared lambda from
 * FieldLambdas, so this lambda supplies only the painter and the outer alignment.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.Drawables;

/* compiled from: RenderMultiplePhotoField.kt */
public final class CameraIconLambda implements Function2 {
    public static final CameraIconLambda INSTANCE = new CameraIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1243601369, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons$RenderMultiplePhotoFieldKt.lambda$-1243601369.<anonymous> (RenderMultiplePhotoField.kt:237)");
        }
        // rememberComposableLambda keeps one ComposableLambda for key -2013360408 across
        // recompositions and updates it with the freshly built PhotoIconContent each time. That
        // key matches the one PhotoIconContent traces with.
        FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(-2013360408, true, new PhotoIconContent(VectorPainterKt.rememberVectorPainter(v0.i_2.vectorResource(ImageVector.Companion, Drawables.ic_camera, composer, 6), composer, 0)), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
