/*
 * Provides one shared composable function that draws nothing. invoke opens a replace group and
 * closes it at once, so the slot it fills still records a group under a fixed key.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable implements Function2 {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        composer.startReplaceGroup(-176728859);
        composer.endReplaceGroup();
    }
}
