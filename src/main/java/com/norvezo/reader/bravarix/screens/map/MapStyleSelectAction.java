/*
 * Zero-argument click action that hands its captured style to the one-argument onSelect callback
 * each time it is invoked, drops the callback's result and returns Unit.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.domain.MapStyleOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MapStyleSelectAction implements Function0 {
    public final Function1 onSelect;
    public final MapStyleOption style;

    public MapStyleSelectAction(Function1 onSelect, MapStyleOption style) {
        this.onSelect = onSelect;
        this.style = style;
    }

    @Override
    public Object invoke() {
        this.applySelection();
        return Unit.INSTANCE;
    }


    public final void applySelection() {
        this.onSelect.invoke(this.style);
    }
}
