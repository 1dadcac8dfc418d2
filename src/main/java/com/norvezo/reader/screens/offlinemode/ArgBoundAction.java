package com.norvezo.reader.screens.offlinemode;

/**
 * Action that returns [Unit] after passing a bound key request item to a callback.
 */
public final class ArgBoundAction implements kotlin.jvm.functions.Function0 {
    /**
     * Binds one KeyRequestItem so a no-argument call can forward it to the callback. The
     * callback's result is discarded and Unit is returned.
     */
    public final kotlin.jvm.functions.Function1 action;
    public final KeyRequestItem argument;

    @Override
    public Object invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke(argument);
    }

    public ArgBoundAction(kotlin.jvm.functions.Function1 action, KeyRequestItem argument) {
        this.action = action;
        this.argument = argument;
    }
}
