/*
 * Renders the safeguard-notice menu label: a medium label with the set-safeguard-notice string in
 * the theme's on-primary colour. The label is paired with a callback that is created once and kept
 * across recompositions. It runs inside the ComposableLambda that MeterReadingMenuComposables
 * builds with the same key.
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

public final class SafeguardNoticeLambda implements ComposeContentFunction {
    public static final SafeguardNoticeLambda INSTANCE = new SafeguardNoticeLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the whole body when the low two bits of i equal 2 and the composer reports
        // skipping. For example, i = 6 skips because 6 & 3 = 2.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-315505354, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$MeterReadingScreenMenuItemsKt.lambda$-315505354.<anonymous> (MeterReadingScreenMenuItems.kt:180)");
        }
        PrimitiveLabels primitiveLabels = PrimitiveLabels.INSTANCE;
        String stringResource = StringResources.stringResource(StringIds.set_safeguard_notice, composer, 0);
        long onPrimary = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
        // This replace group must stay paired with the endReplaceGroup below, around the
        // remembered lookup.
        composer.startReplaceGroup(1849434622);
        // On the first composition rememberedValue returns Composer.Companion.getEmpty(), so a
        // SemanticsKeyCallback(6) is built and stored. Later passes get that stored instance back,
        // so the label keeps the same callback object. The special-instruction label uses 7 here
        // instead.
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SemanticsKeyCallback(6);
            composer.updateRememberedValue(objRememberedValue);
        }
        composer.endReplaceGroup();
        primitiveLabels.LabelMedium_sW7UJKQ(stringResource, onPrimary, null, (ValueCallback) objRememberedValue, composer, (PrimitiveLabels.$stable << 12) | 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
