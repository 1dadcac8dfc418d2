/*
 * Zero-argument click action that reports a chosen layer: invoking it passes the captured style
 * and layer, in that order, to the two-argument onSelect callback and returns Unit.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.domain.MapLayerOption;
import com.norvezo.domain.MapStyleOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapLayerSelectAction implements Function0 {
    public final MapStyleOption style;
    public final Function2 onSelect;
    public final MapLayerOption layer;

    public MapLayerSelectAction(Function2 onSelect, MapStyleOption style, MapLayerOption layer) {
        this.onSelect = onSelect;
        this.style = style;
        this.layer = layer;
    }

    @Override
    public Object invoke() {
        this.applySelection();
        return Unit.INSTANCE;
    }

    public final void applySelection() {
        // The callback's return value is dropped.
        this.onSelect.invoke(this.style, this.layer);
    }
}
