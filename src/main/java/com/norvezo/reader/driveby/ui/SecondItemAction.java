package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import mapsettings.MapStyleItem;
import w8.a_2;
import w8.l_2;

/**
 * Click action that passes its captured MapStyleItem to the callback and returns Unit.
 */
public final class SecondItemAction implements a_2 {
    public final l_2 $callback;
    public final MapStyleItem $item;

    public SecondItemAction(l_2 valueCallback, MapStyleItem mapStyleItem) {
        this.$callback = valueCallback;
        this.$item = mapStyleItem;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
