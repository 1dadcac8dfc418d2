/*
 * Zero-argument adapter that binds one LayerItem to a one-argument action. invoke passes the
 * stored item to the action and returns Unit, so it fits where a no-argument callback is expected.
 */
package com.norvezo.reader.driveby.ui;

import items.LayerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MeterActionBinding implements Function0 {
    public final LayerItem deliveryMeter;
    public final Function1 action;

    public MeterActionBinding(Function1 action, LayerItem kotlinMeter) {
        this.action = action;
        this.deliveryMeter = kotlinMeter;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke(deliveryMeter);
    }
}
