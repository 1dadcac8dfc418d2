/*
 * Binds a one-argument callback to a fixed MapStyleItem; invoke forwards that item through
 * invokeWithArgument, discards the callback's result and returns Unit.INSTANCE, so it fits any
 * Function0 slot.
 */
package app.ui.compose;

import app.map.MapStyleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the captured callback with the captured argument.
public final class DeferredCallbackAlt implements Function0 {
    public final Function1 callback;
    public final MapStyleItem argument;

    public DeferredCallbackAlt(Function1 callback, MapStyleItem argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeWithArgument();
        return Unit.INSTANCE;
    }

    public final void invokeWithArgument() {
        // A null callback throws NullPointerException here.
        this.callback.invoke(this.argument);
    }
}
