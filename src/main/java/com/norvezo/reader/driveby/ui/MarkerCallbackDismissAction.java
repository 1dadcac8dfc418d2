/*
 * Zero-argument action that hands its captured map layer item to the given one-argument callback
 * when run. Its code matches MarkerCallbackAction, so the callback supplied at construction
 * decides what happens.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.map.MapLayerItem;

public final class MarkerCallbackDismissAction implements Function0 {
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

    public MarkerCallbackDismissAction(Function1 callback, MapLayerItem mapLayerItem) {
        this.callback = callback;
        this.item = mapLayerItem;
    }
}
