/*
 * Restart callback that replays ScanningFilterOverlay_RPmYEkk with the area configuration, color
 * and change mask captured from the first call.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration;

import kotlin.Unit;

import functions.ComposeContentFunction;

public final class ScanningFilterOverlayLambda implements ComposeContentFunction {
    public final BarcodeScanningAreaConfiguration overlayState;
    /**
     * Passed through unchanged as the long color argument.
     */
    public final long color;
    public final int flags;

    public ScanningFilterOverlayLambda(BarcodeScanningAreaConfiguration overlayState, long color, int flags) {
        this.overlayState = overlayState;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored mask gets its lowest bit set first; for example flags 0 becomes
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScanningFilterAreaKt.ScanningFilterOverlay_RPmYEkk(overlayState, color, composer, changed);
        return Unit.INSTANCE;
    }
}
