/*
 * Provides one shared composable function that opens and at once closes a single replace group on
 * the given Composer, so it emits nothing. The changed argument is accepted as any Number and
 * ignored.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class EmptyGroupLambda implements kotlin.jvm.functions.Function2 {
    public static final EmptyGroupLambda INSTANCE = new EmptyGroupLambda();

    public final void invoke(Composer composer, int changed) {
        composer.startReplaceGroup(-176728859);
        composer.endReplaceGroup();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
