/*
 * A Function1 callback that applies layer visibility for a fixed MapStyleOption to the k1_2 it
 * receives. The kind selects which of two BravaRixMapEffects helpers does the work.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.domain.MapStyleOption;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.k1_2;

public final class MapStyleOptionHandler implements Function1<Object, Object> {
    public final int kind;
    public final MapStyleOption mapStyle;

    public MapStyleOptionHandler(MapStyleOption mapStyleOption, int i) {
        this.kind = i;
        this.mapStyle = mapStyleOption;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        MapStyleOption mapStyleOption = this.mapStyle;
        // An argument that is not a k1_2 throws ClassCastException here, before the kind is
        // checked.
        k1_2 style = (k1_2) argument;
        // Kind 0 uses the $5$1$1$1 helper, and every other kind uses $6$1.
        switch (kind) {
            case 0:
                return BravaRixMapEffectsKt$BravaRixMapEffects$5$1$1$1.applyLayerVisibility(mapStyleOption, style);
            default:
                return BravaRixMapEffectsKt$BravaRixMapEffects$6$1.applyLayerVisibility(mapStyleOption, style);
        }
    }
}
