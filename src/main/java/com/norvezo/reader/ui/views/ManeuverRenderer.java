/*
 * Drawing contract shared by the maneuver renderers, each drawing onto a given canvas and size.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface ManeuverRenderer {
    void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize);
}
