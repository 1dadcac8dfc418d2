/*
 * Binds a MapStyleItem to a one-argument callback so it can be passed where a no-argument
 * Function0 is expected; each invoke calls the callback with that same captured item and returns
 * Unit.INSTANCE.
 */
package app.ui.compose;

import app.map.MapStyleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Calls the captured callback with the captured argument.
public final class DeferredCallback implements Function0 {
    public final Function1 callback;
    public final MapStyleItem argument;

    public DeferredCallback(Function1 callback, MapStyleItem argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeWithArgument();
        return Unit.INSTANCE;
    }

    public final void invokeWithArgument() {
        this.callback.invoke(this.argument);
    }
}
