/*
 * Shared zero-argument callback that does nothing and returns Unit. It fits wherever a Function0
 * is required.
 */
package com.norvezo.syvivik.composable;

public final class NoOpAction2 implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return kotlin.Unit.INSTANCE;
    }
}
