package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Shared instance that draws nothing. It still opens and closes one group, so the composer's
 * groups stay balanced.
 */
public final class EmptyComposable implements Function2 {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        composer.startReplaceGroup(-176728859);
        composer.endReplaceGroup();
    }
}
