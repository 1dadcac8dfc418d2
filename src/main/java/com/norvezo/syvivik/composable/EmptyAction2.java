/*
 * Provides one shared no-argument function that does nothing and returns Unit.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;

public final class EmptyAction2 implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public final void invokeEmpty() {
    }

    @Override
    public Object invoke() {
        invokeEmpty();
        return Unit.INSTANCE;
    }
}
