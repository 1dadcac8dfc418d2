/*
 * Stores the ten values of one BravaRixMapControls call, from the padding through the two
 * callbacks, together with the caller's changed flags, so that the call can be made again with
 * whatever Composer is supplied later. Each field is final and is set once in the constructor, so
 * every replay passes identical values.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.foundation.layout.T_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.ui.maps.MapboxMapReference;

import com.norvezo.reader.tortetix.status.TorteTixStatusCounts;

public final class BravaRixMapViewportContent implements kotlin.jvm.functions.Function2 {
    public final T_2 $padding;
    public final A2_2 $cameraState;
    public final TorteTixStatusCounts $viewportState;
    public final int $userState;
    public final MapboxMapReference $mapRef;
    public final boolean $enabled;
    public final float $zoom;
    public final kotlin.jvm.functions.Function0 $onMapReady;
    public final kotlin.jvm.functions.Function0 $onMapLoaded;
    public final int $$changed;

    /**
     * Replays BravaRixMapControls with the values captured at the original call, so the argument
     * order must track that method's parameters. Only the changed flags differ, with bit 1 set.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The second argument to invoke is unboxed and then dropped, so a caller cannot steer the
        // flags; they always come from the stored $$changed.
        BravaRixMapKt.BravaRixMapControls(this.$padding, this.$cameraState, this.$viewportState, this.$userState,
                this.$mapRef, this.$enabled, this.$zoom, this.$onMapReady, this.$onMapLoaded, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Parameters map onto fields in declaration order. The int j becomes $userState and the float
     * becomes $zoom, so callers must keep this order to match BravaRixMapControls.
     */
    public BravaRixMapViewportContent(T_2 t2, A2_2 state, TorteTixStatusCounts torteTixStatusCounts,
                                    int j, MapboxMapReference mapboxMapReference, boolean z,
                                    float f, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, int i) {
        this.$padding = t2;
        this.$cameraState = state;
        this.$viewportState = torteTixStatusCounts;
        this.$userState = j;
        this.$mapRef = mapboxMapReference;
        this.$enabled = z;
        this.$zoom = f;
        this.$onMapReady = action;
        this.$onMapLoaded = action2;
        this.$$changed = i;
    }
}
