/*
 * Captures the arguments of one BarcodePathsOverlayUi.BarcodePathsOverlay_GyCwops call so that
 * Compose can run that call again with a fresh Composer. Each invoke replays the stored values and
 * returns Unit.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.runtime.snapshots.D_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodePathsOverlayLambda implements Function2 {
    public final long leftPath;
    public final long rightPath;
    public final long topPath;
    public final D_2 snapshot;
    public final int changedFlags;
    public final int bottomPath;

    /**
     * Parameters do not follow the field order: j goes to leftPath, j2 to topPath, j3 to
     * rightPath, i to changedFlags and i2 to bottomPath. invoke passes them back in the
     * constructor's order.
     */
    public BarcodePathsOverlayLambda(D_2 list, long j, long j2, long j3, int i, int i2) {
        this.snapshot = list;
        this.leftPath = j;
        this.topPath = j2;
        this.rightPath = j3;
        this.changedFlags = i;
        this.bottomPath = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changedFlags;
        // Bit 1 is ORed into the stored flags before they go through E1_2.updateChangedFlags. For
        // example, stored flags of 4 are passed on as 5.
        BarcodePathsOverlayUi.BarcodePathsOverlay_GyCwops(this.snapshot, this.leftPath, this.topPath, this.rightPath, composer, E1_2.updateChangedFlags(i | 1), this.bottomPath);
        return Unit.INSTANCE;
    }
}
