/*
 * Provides one shared zero-argument callback, INSTANCE, whose invoke runs an empty method and
 * returns Unit.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpDefaultAction implements Function0 {
    public static final NoOpDefaultAction INSTANCE = new NoOpDefaultAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
