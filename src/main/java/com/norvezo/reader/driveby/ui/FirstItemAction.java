/*
 * Binds one MapStyleItem to a one-argument callback. Every no-argument invoke passes that same
 * captured item to the callback and returns Unit, so repeated calls deliver the identical object.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import mapsettings.MapStyleItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FirstItemAction implements Function0 {
    public final Function1 $callback;
    public final MapStyleItem $item;

    public FirstItemAction(Function1 valueCallback, MapStyleItem mapStyleItem) {
        this.$callback = valueCallback;
        this.$item = mapStyleItem;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
