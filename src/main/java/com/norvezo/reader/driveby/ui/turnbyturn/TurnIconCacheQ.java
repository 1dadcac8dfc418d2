/*
 * Static Paint, bounds spanning 0,0 to 32,32, six scratch rectangles and four paths, reused by
 * every caller. Values written by one drawing stay in these objects until another drawing replaces
 * them.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class TurnIconCacheQ {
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
