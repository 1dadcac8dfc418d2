package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.domain.MapStyleOption;

import org.maplibre.android.maps.b0_2;
import org.maplibre.android.maps.k1_2;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of the map effect callbacks, chosen by kind, on the given operand.
 */
public final class BravaRixMapEffectsLambda implements Function1<Object, Object> {

    public final int kind;
    public final Object operand;

    public BravaRixMapEffectsLambda(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final Object invoke(Object o) {
        // Any kind other than 0 or 1 attaches map listeners and needs a BravaRixMapState operand.
        // Kinds 0 and 1 need a MapStyleOption; a mismatched operand throws ClassCastException.
        switch (kind) {
            default: return BravaRixMapEffectsKt$BravaRixMapEffects$2$1.attachMapListeners((BravaRixMapState) operand, (b0_2) o);
            case 0: return BravaRixMapEffectsKt$BravaRixMapEffects$3$1$1$1.applyLayerVisibility((MapStyleOption) operand, (k1_2) o);
            case 1: return BravaRixMapEffectsKt$BravaRixMapEffects$4$1.applyLayerVisibility((MapStyleOption) operand, (k1_2) o);
        }
    }
}
