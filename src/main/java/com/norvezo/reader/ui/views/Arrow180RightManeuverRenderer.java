/*
 * Draws the 180-degree right arrow through the style kit, passing the canvas, width and shift; the
 * height and scale arguments are not used.
 */
package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class Arrow180RightManeuverRenderer implements ManeuverRenderer {

    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF shift, float scale) {
        ManeuversStyleKit.drawArrow180Right(canvas, width, shift);
    }
}
