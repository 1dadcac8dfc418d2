/*
 * Wraps another no-argument function, so that calling this one runs the delegate once, drops
 * whatever it returns, and returns Unit instead.
 */
package com.norvezo.syvivik.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker implements Function0 {
    /**
     * Called anew on each invoke; it is not cached or run at construction.
     */
    public final Function0 delegate;
    // Every kind forwards to the delegate
    public final int kind;

    public DelegatingInvoker(Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {

        // An exception thrown by the delegate is not caught here and reaches the caller of invoke.
        switch (kind) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 7:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 8:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
