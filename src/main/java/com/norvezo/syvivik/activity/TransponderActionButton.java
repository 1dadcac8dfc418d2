/*
 * Renders a snackbar's action as a white text button, or nothing when the snackbar has no action
 * label. The click handler is a SnackbarDataAction over the same SnackbarData, and it is
 * remembered until a different SnackbarData arrives. The semantics block given to debugSemantics
 * is built once and reused, and the button's label is drawn by ActionLabelText.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.norvezo.reader.bravarix.ui.SemanticsLambdaDispatcher;
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt;

import kotlin.Unit;

public final class TransponderActionButton implements kotlin.jvm.functions.Function2 {
    /**
     * Source of both the action label and the object the click handler acts on.
     */
    public final SnackbarData $snackbarData;

    public TransponderActionButton(SnackbarData data) {
        this.$snackbarData = data;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1102255275, $changed, -1, "com.norvezo.syvivik.activity.ComposableSingletons$TransponderWarningEffectsKt.lambda$-37252606.<anonymous>.<anonymous> (TransponderWarningEffects.kt:64)");
        }
        final SnackbarData snackbarData = this.$snackbarData;
        String actionLabel = snackbarData.getVisuals().getActionLabel();
        // A null label emits no button; only the trace bracket runs.
        if (actionLabel != null) {
            $composer.startReplaceGroup(5004770);
            boolean it$iv = $composer.changed(snackbarData);
            Object $dirty$iv = $composer.rememberedValue();
            // Rebuilt on first composition or when the composer reports a different snackbarData;
            // otherwise the remembered handler is reused, so recompositions with the same snackbar
            // keep one lambda.
            if (it$iv || $dirty$iv == Composer.Companion.getEmpty()) {
                $dirty$iv = new SnackbarDataAction(snackbarData, 2);
                $composer.updateRememberedValue($dirty$iv);
            }
            kotlin.jvm.functions.Function0 onTranponderWarningClick = (kotlin.jvm.functions.Function0) $dirty$iv;
            $composer.endReplaceGroup();
            Modifier modifier = Modifier.Companion;
            $composer.startReplaceGroup(1849434622);
            Object semanticsValue = $composer.rememberedValue();
            // Remembered with no inputs, so one instance serves every recomposition.
            if (semanticsValue == Composer.Companion.getEmpty()) {
                semanticsValue = new SemanticsLambdaDispatcher(9);
                $composer.updateRememberedValue(semanticsValue);
            }
            kotlin.jvm.functions.Function1 debugSemanticsBlock = (kotlin.jvm.functions.Function1) semanticsValue;
            $composer.endReplaceGroup();
            Modifier modifierDebug = SemanticsUtilsKt.debugSemantics(modifier, debugSemanticsBlock);
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            // The textButtonColors call below has default mask 13, which sets bits 0, 2 and 3, so
            // every color except the content color stays at its default and the text is white.
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            int $stable = ButtonDefaults.$stable;
            // Mask 492 sets bits 2, 3 and 5 through 8, so enabled, shape, elevation, border,
            // content padding and interaction source take defaults; only the click handler,
            // modifier, colors and label lambda are passed.
            ButtonKt.TextButton(onTranponderWarningClick, modifierDebug, false, null, buttonDefaults.textButtonColors_ro_MJ88(0L, white_0d7_KjU, 0L, 0L, $composer, ($stable << 12) | 48, 13), null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1306889043, true, new ActionLabelText(actionLabel), $composer, 54), $composer, 805306368, 492);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
