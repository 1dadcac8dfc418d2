/*
 * Draws a right U-turn maneuver icon as a ManeuverView by handing the canvas, width and center
 * point to ManeuversStyleKit.drawArrow180Right.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class UTurnRightManeuverView implements ManeuverView {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF center, float radius) {
        ManeuversStyleKit.drawArrow180Right(canvas, width, center);
    }
}
