/*
 * Holds one Paint, a 32 by 32 bounds rectangle, five scratch rectangles and three paths as static
 * fields. Each is shared, and its state carries across every drawing that uses this class.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class TurnIconCacheZ {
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

}
