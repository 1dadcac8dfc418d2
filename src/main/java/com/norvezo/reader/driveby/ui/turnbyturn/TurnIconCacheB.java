/*
 * Shares one Paint, a 32 by 32 bounds rectangle, three scratch rectangles and one Path as static
 * fields across every user.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class TurnIconCacheB {
    // Reusable graphics primitives
    public static final Paint paint = new Paint();
    /**
     * Static and mutable, so any edit persists between drawings.
     */
    public static final RectF iconBounds = new RectF(0, 0, 32, 32);
    public static final RectF rectScratch1 = new RectF();
    public static final RectF rectScratch2 = new RectF();
    public static final RectF rectScratch3 = new RectF();
    public static final Path path1 = new Path();
}
