/*
 * Binds one LayerSetting to a one-argument callback. Every no-argument invoke passes that same
 * captured setting to the callback and returns Unit, so repeated calls deliver the identical
 * object.
 */
package com.norvezo.reader.driveby.ui;

import kotlin.Unit;
import mapsettings.LayerSetting;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueActionOne implements Function0 {
    public final Function1 $callback;
    public final LayerSetting $value;

    public ValueActionOne(Function1 valueCallback, LayerSetting layerSetting) {
        this.$callback = valueCallback;
        this.$value = layerSetting;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
