/*
 * Binds a MeterKeyItem to a one-argument action, so it can be passed where a no-argument callback
 * returning Unit is expected. The action runs only when invoke is called.
 */
package com.norvezo.reader.screens.offlinemode;

public final class PairBoundAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 action;
    public final MeterKeyItem argument;

    @Override
    public Object invoke() {
        // Delegates to invokeAction and then returns Unit, so callers typed as Function0 get a
        // value.
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke(argument);
    }

    public PairBoundAction(kotlin.jvm.functions.Function1 action, MeterKeyItem argument) {
        this.action = action;
        this.argument = argument;
    }
}
