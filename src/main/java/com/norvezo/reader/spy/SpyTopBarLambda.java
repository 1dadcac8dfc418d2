/*
 * Stateless body for the screen's top app bar. It takes the title lambda from
 * SpyComposableSingletons and passes it to TopAppBar as the title, leaving the other arguments
 * empty. SpyScaffoldLambda receives this body through the same singleton holder.
 */
package com.norvezo.reader.spy;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTopBarLambda implements Function2 {
    /**
     * One instance is shared by every caller, since the body reads no fields.
     */
    public static final SpyTopBarLambda INSTANCE = new SpyTopBarLambda();

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2092250111, i, -1, "com.norvezo.reader.spy.ComposableSingletons$SpyActivityKt.lambda$-2092250111.<anonymous> (SpyActivity.kt:114)");
            }
            AppBarKt.TopAppBar_xWeB9_s(SpyComposableSingletons.INSTANCE.getTitleLambda(), null, null, null, 0L, 0L, 0.0f, composer, 6, 126);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
