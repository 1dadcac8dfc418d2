/*
 * Pairs a map style item with a one-argument callback so the call can run later as a Function0.
 * Invoking it passes the item to the callback and returns Unit; a null callback throws at that
 * point.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.map.MapStyleItem;

public final class ReadingCallbackDismissAction implements Function0 {
    public final Function1 callback;
    public final MapStyleItem item;

    public final void forwardItem() {
        this.callback.invoke(this.item);
    }

    @Override
    public Object invoke() {
        forwardItem();
        return Unit.INSTANCE;
    }

    public ReadingCallbackDismissAction(Function1 callback, MapStyleItem mapStyleItem) {
        this.callback = callback;
        this.item = mapStyleItem;
    }
}
