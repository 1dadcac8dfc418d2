/*
 * A shared singleton callback whose invoke calls an empty method and returns Unit, for places that
 * need a do-nothing Function0.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        performNoOp();
        return Unit.INSTANCE;
    }

    public final void performNoOp() {
    }
}
