/*
 * Draws the merge maneuver icon as a ManeuverView by handing the canvas, width, height and center
 * point to ManeuversStyleKit.drawMerge.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class MergeManeuverView implements ManeuverView {
    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF center, float radius) {
        ManeuversStyleKit.drawMerge(canvas, width, height, center);
    }
}
