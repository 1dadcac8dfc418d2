/*
 * Stateless title body that shows the fixed text Wireless Frames Spy. Its single shared instance
 * is wrapped once in SpyComposableSingletons and passed as the title of the top app bar.
 */
package com.norvezo.reader.spy;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SpyActivity.kt */
public final class SpyTitleLambda implements Function2 {
    /**
     * One instance can serve every use because the body reads no fields.
     */
    public static final SpyTitleLambda INSTANCE = new SpyTitleLambda();

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low bits equal 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1138485827, i, -1, "com.norvezo.reader.spy.ComposableSingletons$SpyActivityKt.lambda$-1138485827.<anonymous> (SpyActivity.kt:114)");
            }
            TextKt.Text__4IGK_g("Wireless Frames Spy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
