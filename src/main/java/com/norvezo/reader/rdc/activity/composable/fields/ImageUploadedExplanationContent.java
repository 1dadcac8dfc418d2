/*
 * Renders a Button whose label is a shared lambda from FieldLambdas. Its click runs a
 * MutableStateSetterLambda built over the captured dialogVisible state. The click handler is
 * created once and kept in the composer's remembered slot, so each recomposition hands Button the
 * same instance.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import syvivik.dialogs.MutableStateSetterLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageUploadedExplanationContent implements Function2 {
    public final MutableState<Boolean> $dialogVisible;

    public ImageUploadedExplanationContent(MutableState<Boolean> mutableState) {
        this.$dialogVisible = mutableState;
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
            ComposerKt.traceEventStart(-1510879229, i, -1, "com.norvezo.reader.rdc.activity.composable.fields.RenderImageUploadedExplanationTextWithMoreInfoDialog.<anonymous> (RenderMultiplePhotoField.kt:355)");
        }
        // The replace group with key 5004770 scopes the remembered slot. startReplaceGroup and
        // endReplaceGroup must stay paired around the remember lookup.
        composer.startReplaceGroup(5004770);
        Object rememberedValue = composer.rememberedValue();
        // The handler is built only when the slot is empty. The check does not compare
        // dialogVisible, so the first state object captured stays in the handler for as long as
        // this slot lives.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MutableStateSetterLambda(this.$dialogVisible, 3);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, FieldLambdas.INSTANCE.getLambda$_1979309549$RDC_optRelease(), composer, 805306374, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
