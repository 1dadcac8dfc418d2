/*
 * Bridges the end of a MapLibre camera animation to the animator view model and an optional caller
 * callback. Both outcomes first clear the animating flag, then fetch the request's callback and,
 * if one is set, invoke it with false on cancel or true on finish.
 */
package com.norvezo.reader.driveby.mvvm;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.MapLibreMap;

public final class CameraAnimationListener implements MapLibreMap.CancelableCallback {
    public final CameraAnimator viewModel;
    public final CameraRequest callbackHolder;

    public CameraAnimationListener(CameraAnimator viewModel, CameraRequest callbackHolder) {
        this.viewModel = viewModel;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onCancel() {
        viewModel.setCameraAnimating(false);
        // The callback is read when the animation ends, not at construction, so one set on the
        // request after the animation began is still invoked.
        Function1 callback = callbackHolder.getCallback();
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void onFinish() {
        viewModel.setCameraAnimating(false);
        Function1 callback = callbackHolder.getCallback();
        if (callback != null) {
            callback.invoke(true);
        }
    }
}
