package com.norvezo.syvivik.composable;

import kotlin.Unit;

public final class ActionWrapper implements t9.a_2 {
    public final t9.a_2 inner;

    public ActionWrapper(t9.a_2 action) {
        this.inner = action;
    }

    @Override
    public Object invoke() {
        invokeInner();
        return Unit.INSTANCE;
    }

    /**
     * Delegates to the wrapped action and discards whatever it returns.
     */
    public final void invokeInner() {
        this.inner.invoke();
    }
}
