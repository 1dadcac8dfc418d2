/*
 * Preview lambda for the scaffolds whose body emits no UI: after the usual skip check it only
 * opens and closes a trace section while tracing is enabled. Its single instance is what
 * ContainerComposableSingletons wraps under the same key.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldsPreviewLambda implements Function2 {
    public static final ScaffoldsPreviewLambda INSTANCE;

    static {
        ScaffoldsPreviewLambda instance;
        instance = new ScaffoldsPreviewLambda();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits are 2 and the composer is skipping, even the trace calls are
        // bypassed.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-123841227, changed, -1, "com.norvezo.ui.containers.ComposableSingletons$ScaffoldsKt.lambda$-123841227.<anonymous> (Scaffolds.kt:64)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
