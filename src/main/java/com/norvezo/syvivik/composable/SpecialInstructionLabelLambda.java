/*
 * Renders the special-instruction menu label: a medium label with the set-special-instruction
 * string in the theme's on-primary colour. The label is paired with a callback that is remembered
 * across recompositions. MeterReadingMenuComposables wraps this body in a ComposableLambda under
 * the same key used for tracing here.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.activity.hardware.SemanticsKeyCallback;
import com.norvezo.ui.primitives.PrimitiveLabels;
import readingformstrings.StringIds;
import resources.StringResources;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import functions.ComposeContentFunction;
import functions.ValueCallback;

import kotlin.Unit;

public final class SpecialInstructionLabelLambda implements ComposeContentFunction {
    public static final SpecialInstructionLabelLambda INSTANCE = new SpecialInstructionLabelLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the composer is skipping and the low two bits of i are 2.
        // For example, i = 10 skips (10 & 3 = 2), while i = 1 draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-618392745, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$MeterReadingScreenMenuItemsKt.lambda$-618392745.<anonymous> (MeterReadingScreenMenuItems.kt:160)");
        }
        PrimitiveLabels primitiveLabels = PrimitiveLabels.INSTANCE;
        String stringResource = StringResources.stringResource(StringIds.set_special_instruction, composer, 0);
        long onPrimary = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
        // The replace group opened here must close with the endReplaceGroup after the remembered
        // lookup.
        composer.startReplaceGroup(1849434622);
        // The first composition sees Composer.Companion.getEmpty(), builds a
        // SemanticsKeyCallback(7) and stores it. Every later recomposition reuses that stored
        // object instead of making a new one. The safeguard-notice label passes 6 at this point.
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SemanticsKeyCallback(7);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        primitiveLabels.LabelMedium_sW7UJKQ(stringResource, onPrimary, null, (ValueCallback) objRememberedValue, composer, (PrimitiveLabels.$stable << 12) | 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
