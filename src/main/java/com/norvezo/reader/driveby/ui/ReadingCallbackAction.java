/*
 * Zero-argument action that forwards its captured map style item to the stored one-argument
 * callback when invoked, returning Unit; forwardItem does the same when called directly.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.map.MapStyleItem;

public final class ReadingCallbackAction implements Function0 {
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

    public ReadingCallbackAction(Function1 callback, MapStyleItem mapStyleItem) {
        this.callback = callback;
        this.item = mapStyleItem;
    }
}
