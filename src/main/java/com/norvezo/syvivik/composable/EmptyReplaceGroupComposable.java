package com.norvezo.syvivik.composable;

/**
 * Emits an empty replace group under a fixed key, so the call site still occupies a group. The
 * changed flags are ignored.
 */
public final class EmptyReplaceGroupComposable implements kotlin.jvm.functions.Function2 {
    public static final EmptyReplaceGroupComposable INSTANCE = new EmptyReplaceGroupComposable();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        composer.startReplaceGroup(-176728859);
        composer.endReplaceGroup();
    }
}
