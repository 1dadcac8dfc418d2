/*
 * Draws the arrive maneuver through ManeuversStyleKit using the canvas, width and arrow head
 * point; height and arrowHeadSize are accepted for the interface but not passed on.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class ArriveManeuverRenderer implements ManeuverRenderer {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize) {
        ManeuversStyleKit.drawArrive(canvas, width, arrowHeadPoint);
    }
}
