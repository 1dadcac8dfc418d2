/*
 * Draws the off-ramp maneuver through ManeuversStyleKit.drawOffRamp with the canvas, width, height
 * and arrow head point, leaving arrowHeadSize unused.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class OffRampManeuverRenderer implements ManeuverRenderer {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize) {
        ManeuversStyleKit.drawOffRamp(canvas, width, height, arrowHeadPoint);
    }
}
