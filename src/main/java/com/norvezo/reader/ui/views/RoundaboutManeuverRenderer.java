/*
 * Draws a roundabout maneuver by handing all five values to ManeuversStyleKit.drawRoundabout, the
 * same call the exit, left, right and straight renderers make.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class RoundaboutManeuverRenderer implements ManeuverRenderer {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize) {
        ManeuversStyleKit.drawRoundabout(canvas, width, height, arrowHeadPoint, arrowHeadSize);
    }
}
