/*
 * Reports the end of a MapLibre camera animation back to the camera controller. On both cancel and
 * finish, it clears the animating flag and tells the move request's callback, if any, how the
 * animation ended.
 */
package com.norvezo.reader.driveby.mvvm;

import functions.ValueCallback;

import org.maplibre.android.maps.MapLibreMap;

public final class CameraAnimationCallback implements MapLibreMap.CancelableCallback {

    public final MapCameraController viewModel;
    public final CameraMoveRequest callbackHolder;

    public CameraAnimationCallback(MapCameraController viewModel, CameraMoveRequest callbackHolder) {
        super();

        this.viewModel = viewModel;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onCancel() {
        this.viewModel.setCameraAnimating(false);

        // The callback is optional and is read when the animation ends; it gets false when
        // cancelled and true when finished.
        ValueCallback callback = this.callbackHolder.getCallback();
        if (callback != null) {
            callback.invoke(false);
        }
    }

    @Override
    public void onFinish() {
        this.viewModel.setCameraAnimating(false);

        ValueCallback callback = this.callbackHolder.getCallback();
        if (callback != null) {
            callback.invoke(true);
        }
    }
}
