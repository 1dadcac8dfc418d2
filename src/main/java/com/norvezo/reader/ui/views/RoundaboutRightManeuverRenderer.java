/*
 * Draws the right roundabout maneuver with ManeuversStyleKit.drawRoundabout and all five values;
 * the call is identical in every roundabout renderer, so only the arguments vary.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class RoundaboutRightManeuverRenderer implements ManeuverRenderer {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF arrowHeadPoint, float arrowHeadSize) {
        ManeuversStyleKit.drawRoundabout(canvas, width, height, arrowHeadPoint, arrowHeadSize);
    }
}
