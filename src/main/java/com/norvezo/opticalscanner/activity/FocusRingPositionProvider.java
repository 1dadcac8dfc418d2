/*
 * Supplies one of two values from a shared A2_2 holder, chosen by index. Index 0 reads the focus
 * ring position from the held PhotoCaptureState. Any other index delegates to
 * PhotoCaptureActivity.buildZoomStops.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.A2_2;

import com.norvezo.opticalscanner.PhotoCaptureState;

import kotlin.jvm.functions.Function0;

public final class FocusRingPositionProvider implements Function0 {

    public final int index;
    public final A2_2 stateHolder;

    public FocusRingPositionProvider(int i, A2_2 state) {
        this.index = i;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    A2_2 stateHolder = this.stateHolder;
                    // A null holder and a null held state both yield null, so callers must handle
                    // the case of no focus ring position.
                    if (stateHolder != null) {
                        PhotoCaptureState value = (PhotoCaptureState) stateHolder.getValue();
                        if (value != null) {
                            return value.getFocusRingPosition__m7T9_E();
                        }
                    }
                    return null;
                }
            default:
                // The holder is passed on as is, without the null checks made in case 0.
                return PhotoCaptureActivity.buildZoomStops(this.stateHolder);
        }
    }
}
