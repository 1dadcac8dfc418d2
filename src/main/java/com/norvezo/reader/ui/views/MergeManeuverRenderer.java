package com.norvezo.reader.ui.views;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.norvezo.reader.driveby.ui.turnbyturn.ManeuversStyleKit;

public final class MergeManeuverRenderer implements ManeuverRenderer {

    @Override
    public void updateManeuverView(Canvas canvas, int width, int height, PointF shift, float scale) {
        // Unlike the arrow renderers, height is passed through; scale is ignored.
        ManeuversStyleKit.drawMerge(canvas, width, height, shift);
    }
}
