/*
 * Binds a map style and one of its layer options to a two-argument callback so it can serve as a
 * no-argument click action. Each invoke passes the same style and then the same layer, and returns
 * Unit.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.domain.MapLayerOption;
import com.norvezo.domain.MapStyleOption;

public final class LayerSelectAction implements kotlin.jvm.functions.Function0 {
    public final MapStyleOption $style;
    public final MapLayerOption $layer;
    public final kotlin.jvm.functions.Function2 $onLayerSelected;

    public final void select() {
        $onLayerSelected.invoke($style, $layer);
    }

    @Override
    public Object invoke() {
        select();
        return kotlin.Unit.INSTANCE;
    }

    public LayerSelectAction(kotlin.jvm.functions.Function2 onLayerSelected, MapStyleOption style, MapLayerOption layer) {
        this.$onLayerSelected = onLayerSelected;
        this.$style = style;
        this.$layer = layer;
    }
}
