/*
 * Pairs a MapStyleItem with a one-argument callback, giving a Function0 that needs no input. Each
 * invoke sends the captured item to the callback and then returns Unit, ignoring what the callback
 * returned.
 */
package com.norvezo.reader.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mapstyle.MapStyleItem;

public final class InvokeCallbackAction2 implements Function0 {
    public final Function1 callback;
    public final MapStyleItem value;

    public InvokeCallbackAction2(Function1 callback, MapStyleItem value) {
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
