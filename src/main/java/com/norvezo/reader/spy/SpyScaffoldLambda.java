/*
 * Builds the Scaffold for the spy screen. The top bar comes from the shared singleton lambda, and
 * the body comes from SpyTabsContent bound to the activity. SpyThemeLambda remembers this body
 * under the same key it traces here, so the scaffold runs inside the reader theme.
 */
package com.norvezo.reader.spy;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyScaffoldLambda implements Function2 {
    public final SpyActivity activity;

    public SpyScaffoldLambda(SpyActivity spyActivity) {
        this.activity = spyActivity;
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1819982908, i, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous>.<anonymous> (SpyActivity.kt:112)");
            }
            // rememberComposableLambda keeps one content wrapper for this call site across
            // recompositions, instead of handing the scaffold a new one each time.
            ScaffoldKt.Scaffold_27mzLpw(null, null, SpyComposableSingletons.INSTANCE.getTopAppBarLambda(), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1977417466, true, new SpyTabsContent(this.activity), composer, 54), composer, 384, 12582912, 131067);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
