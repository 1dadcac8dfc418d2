package com.norvezo.reader.screens.offlinemode;

/**
 * Action that returns [Unit] without any side effects.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance. invoke has no side effects and always returns Unit.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void invokeNoOp() {
    }

    @Override
    public Object invoke() {
        invokeNoOp();
        return kotlin.Unit.INSTANCE;
    }
}
