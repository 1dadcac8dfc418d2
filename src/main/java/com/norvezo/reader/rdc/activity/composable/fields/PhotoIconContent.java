/*
 * Lays out the camera prompt as two horizontally centered blocks. The first draws the captured
 * painter through a PhotoIconLambda; the second shows a shared lambda from FieldLambdas. The
 * painter comes from the caller, so this class loads no resources itself.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.VectorPainter;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoIconContent implements Function2 {
    public final VectorPainter $painter;

    public PhotoIconContent(VectorPainter vectorPainter) {
        this.$painter = vectorPainter;
    }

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
            ComposerKt.traceEventStart(-2013360408, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.ComposableSingletons$RenderMultiplePhotoFieldKt.lambda$-1243601369.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:240)");
        }
        // The icon lambda is remembered under key -1070466327. The two AlignCenterHz calls run in
        // this order, so the icon block is emitted before the shared-lambda block.
        FormDivsKt.AlignCenterHz(ComposableLambdaKt.rememberComposableLambda(-1070466327, true, new PhotoIconLambda(this.$painter), composer, 54), composer, 6);
        FormDivsKt.AlignCenterHz(FieldLambdas.INSTANCE.getLambda$_1276428192$RDC_optRelease(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
