/*
 * Draws the fork maneuver through ManeuversStyleKit.drawFork with the canvas, width, height and
 * arrow head point; arrowHeadSize is not used.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class ForkManeuverRenderer implements ManeuverRenderer {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize) {
        ManeuversStyleKit.drawFork(canvas, width, height, arrowHeadPoint);
    }
}
