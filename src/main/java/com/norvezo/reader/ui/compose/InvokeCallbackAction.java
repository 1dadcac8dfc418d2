/*
 * Binds one MapStyleItem to a one-argument callback so the pair works as a no-argument action.
 * Calling invoke passes the stored item to the callback and returns Unit, discarding the
 * callback's own result.
 */
package com.norvezo.reader.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mapstyle.MapStyleItem;

public final class InvokeCallbackAction implements Function0 {
    public final Function1 callback;
    public final MapStyleItem value;

    public InvokeCallbackAction(Function1 callback, MapStyleItem value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public final void invokeCallback() {
        this.callback.invoke(this.value);
    }
}
