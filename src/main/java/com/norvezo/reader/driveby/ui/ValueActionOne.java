package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import mapsettings.LayerSetting;
import w8.a_2;
import w8.l_2;

/**
 * Click action that passes its captured LayerSetting to the callback and returns Unit.
 */
public final class ValueActionOne implements a_2 {
    public final l_2 $callback;
    public final LayerSetting $value;

    public ValueActionOne(l_2 valueCallback, LayerSetting layerSetting) {
        this.$callback = valueCallback;
        this.$value = layerSetting;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
