/*
 * Composes a single reader-code row filled with fixed literal data and a remembered click action.
 * It is a stateless singleton that SelectReaderCodeComposables wraps under key 678535203.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.rdc.activity.composable.fields.AppInitializer;
import com.norvezo.syvivik.domain.formdata.ReaderCodeData;

import kotlin.Unit;

public final class ReaderCodeRowPreviewLambda implements kotlin.jvm.functions.Function2 {
    public static final ReaderCodeRowPreviewLambda INSTANCE = new ReaderCodeRowPreviewLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns early when the low two bits of the flags are 2 and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(678535203, i, -1, "com.norvezo.syvivik.activity.ComposableSingletons$SelectReaderCodeActivityKt.lambda$678535203.<anonymous> (SelectReaderCodeActivity.kt:124)");
        }
        // Every value here is a literal: ids 1 and 123, code "TST001", a description, the boolean
        // flags and one null. No value comes from outside, so the row looks the same on every
        // pass.
        ReaderCodeData data = new ReaderCodeData(1, 123, "TST001", "Trouble with meter", false, true, false, true, null, true, false);
        composer.startReplaceGroup(1849434622);
        Object rememberedValue = composer.rememberedValue();
        // The click action is built once, when its slot is empty, and reused afterwards. This way
        // recomposition does not hand the row a new callback each time.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AppInitializer(29);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
        composer.endReplaceGroup();
        // The row receives the fixed data and the remembered action. Each boolean argument passed
        // here is false.
        ChildCodeSelectionKt.ReaderCodeRow(false, data, false, false, null, onClick, composer, 200112, 17);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
