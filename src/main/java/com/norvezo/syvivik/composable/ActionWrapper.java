/*
 * Wraps another no-argument function: invoking the wrapper runs the wrapped function, drops its
 * return value and returns Unit.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 inner;

    public ActionWrapper(kotlin.jvm.functions.Function0 action) {
        this.inner = action;
    }

    @Override
    public Object invoke() {
        invokeInner();
        return Unit.INSTANCE;
    }

    public final void invokeInner() {
        this.inner.invoke();
    }
}
