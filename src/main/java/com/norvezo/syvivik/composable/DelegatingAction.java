/*
 * A zero-argument callback that forwards to a wrapped Function0, discards its result and returns
 * Unit.
 */
package com.norvezo.syvivik.composable;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Called on every invoke, so it must be non-null or invoke throws NullPointerException.
     */
    public final kotlin.jvm.functions.Function0 delegate;

    /**
     * The constructor takes the delegate first and the kind second, the reverse of the order in
     * which the fields are declared.
     */
    public DelegatingAction(kotlin.jvm.functions.Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Every case, 0 through 9 and the default, does the same thing: it invokes the delegate
        // once and returns Unit, so the kind value never changes the outcome.
        switch (this.kind) {
            case 0:
                {
                    // The delegate's own return value is ignored, and any exception it throws
                    // reaches the caller unchanged.
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    this.delegate.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
