/*
 * Builds the body of the single-photo button. It turns the ImageVector for Drawables.ic_camera
 * into a remembered VectorPainter and passes it, together with the captured scope, photo state and
 * click action, to a SinglePhotoFieldContent placed in FormDivsKt.AlignStartVl. This class only
 * forwards these values; the layout that uses them lives in SinglePhotoFieldContent.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.foundation.layout.F_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import com.norvezo.reader.rdc.viewmodel.FieldState;

import com.norvezo.reader.rdc.activity.composable.primitives.FormDivsKt;
import handlers.ClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.Drawables;

public final class SinglePhotoButtonContent implements Function2 {
    /**
     * Passed unchanged to SinglePhotoFieldContent; this class never reads it.
     */
    public final F_2 $columnScope;
    public final FieldState.PhotoState $photoState;
    public final ClickAction $onPhotoClick;

    public SinglePhotoButtonContent(F_2 columnScope, FieldState.PhotoState photoState, ClickAction clickAction) {
        this.$columnScope = columnScope;
        this.$photoState = photoState;
        this.$onPhotoClick = clickAction;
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
            ComposerKt.traceEventStart(77356116, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderSinglePhotoField.<anonymous>.<anonymous>.<anonymous> (RenderMultiplePhotoField.kt:118)");
        }
        // rememberComposableLambda keeps one lambda for key 47946581 and updates it with a new
        // SinglePhotoFieldContent on each run. A changed photo state or click action therefore
        // reaches the content.
        FormDivsKt.AlignStartVl(null, ComposableLambdaKt.rememberComposableLambda(47946581, true, new SinglePhotoFieldContent(this.$columnScope, this.$photoState, VectorPainterKt.rememberVectorPainter(v0.i_2.vectorResource(ImageVector.Companion, Drawables.ic_camera, composer, 6), composer, 0), this.$onPhotoClick), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
