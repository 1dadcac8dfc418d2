/*
 * Click action that sends a SetZoomRatioAnimated action with its fixed zoom level to the callback;
 * for example zoomLevel 2.0 sends SetZoomRatioAnimated(2.0) on every tap.
 */
package com.norvezo.opticalscanner.activity;

import com.norvezo.opticalscanner.PhotoCaptureAction;

import functions.ClickAction;
import functions.ValueCallback;

import kotlin.Unit;

public final class ZoomChangeAction implements ClickAction {

    public final ValueCallback onAction;
    public final float zoomLevel;

    public ZoomChangeAction(float zoomLevel, ValueCallback onAction) {
        this.onAction = onAction;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final Object invoke() {
        // A new action object is built on each invoke, and the stored level never changes.
        PhotoCaptureAction.SetZoomRatioAnimated action = new PhotoCaptureAction.SetZoomRatioAnimated(this.zoomLevel);
        this.onAction.invoke(action);
        return Unit.INSTANCE;
    }
}
