/*
 * Deferred callback that, when invoked, passes its stored map layer item to the one-argument
 * callback and returns Unit; invoke and forwardItem do the same work.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.map.MapLayerItem;

public final class MarkerCallbackAction implements Function0 {
    public final Function1 callback;
    public final MapLayerItem item;

    public final void forwardItem() {
        this.callback.invoke(this.item);
    }

    @Override
    public Object invoke() {
        forwardItem();
        return Unit.INSTANCE;
    }

    public MarkerCallbackAction(Function1 callback, MapLayerItem mapLayerItem) {
        this.callback = callback;
        this.item = mapLayerItem;
    }
}
