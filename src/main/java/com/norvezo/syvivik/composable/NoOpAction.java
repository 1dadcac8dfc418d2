/*
 * A singleton Function0 whose invoke runs an empty method and returns Unit, giving callers a
 * reusable callback with no effect.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        performNoOp();
        return Unit.INSTANCE;
    }

    public final void performNoOp() {
    }
}
