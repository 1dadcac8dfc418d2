/*
 * Shared stateless composable that opens and immediately closes one replace group keyed
 * -176728859, so it emits nothing.
 */
package com.norvezo.syvivik.composable;

public final class EmptyReplaceGroupComposable implements kotlin.jvm.functions.Function2 {
    public static final EmptyReplaceGroupComposable INSTANCE = new EmptyReplaceGroupComposable();

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags are unboxed, and the typed overload then ignores them.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceGroup(-176728859);
        composer.endReplaceGroup();
    }
}
