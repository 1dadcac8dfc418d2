/*
 * Replays a CameraPreviewOverlayKt.FocusRingIndicator call with its captured long argument and
 * flags whenever Compose invokes it with a Composer.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraPreviewOverlayLambda implements Function2 {
    public final int changedFlags;
    public final long id;

    public CameraPreviewOverlayLambda(long j, int i) {
        this.id = j;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changedFlags;
        // The stored flags get bit 1 set before passing through E1_2.updateChangedFlags. The
        // integer argument to invoke is unboxed but otherwise ignored.
        CameraPreviewOverlayKt.FocusRingIndicator(this.id, composer, E1_2.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
