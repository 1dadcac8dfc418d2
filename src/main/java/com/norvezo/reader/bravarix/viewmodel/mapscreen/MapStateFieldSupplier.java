/*
 * Supplies one of six TorteTixAnimator fields on demand, with the field chosen by the kind fixed
 * at construction. Each invoke reads the field at call time, not at construction.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import kotlin.jvm.functions.Function0;

public final class MapStateFieldSupplier implements Function0<Object> {
    public final int kind;
    public final TorteTixAnimator state;

    public MapStateFieldSupplier(TorteTixAnimator torteTixAnimator, int i) {
        this.kind = i;
        this.state = torteTixAnimator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.radialInProgressLayer;
            case 1:
                return this.state.radialReceivingLayer;
            case 2:
                return this.state.radialRetryLayer;
            case 3:
                return this.state.discInProgressRings;
            case 4:
                return this.state.discReceivingRings;
            // Kinds 0 to 4 return the five fields listed above. Kind 5, and any other value
            // including negatives, returns discRetryRings.
            default:
                return this.state.discRetryRings;
        }
    }
}
