/*
 * Shares one Paint, a 32 by 32 bounds rectangle, six scratch rectangles and four paths as static
 * fields. Each keeps the values the last drawing left in it, because every caller reuses the same
 * instances.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class TurnIconCacheP {
    // Reusable graphics primitives
    public static final Paint paint = new Paint();
    public static final RectF iconBounds = new RectF(0, 0, 32, 32);
    public static final RectF rectScratch1 = new RectF();
    public static final RectF rectScratch2 = new RectF();
    public static final RectF rectScratch3 = new RectF();
    public static final Path path1 = new Path();
    public static final RectF rectScratch4 = new RectF();
    public static final Path path2 = new Path();
    public static final RectF rectScratch5 = new RectF();
    public static final Path path3 = new Path();
    public static final RectF rectScratch6 = new RectF();
    public static final Path path4 = new Path();

}
