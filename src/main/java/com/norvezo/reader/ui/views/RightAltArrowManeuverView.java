/*
 * Draws a right-turn arrow maneuver icon as a ManeuverView by handing the canvas, width and center
 * point to ManeuversStyleKit.drawArrowRight.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class RightAltArrowManeuverView implements ManeuverView {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF center, float radius) {
        ManeuversStyleKit.drawArrowRight(canvas, width, center);
    }
}
