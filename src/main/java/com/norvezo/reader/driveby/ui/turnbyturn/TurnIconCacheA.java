/*
 * Holds drawing objects as static fields: one Paint, a bounds rectangle, six scratch rectangles,
 * four paths, an eight-float point buffer and a DashStyle. Every user of the class gets the same
 * instances.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public abstract class TurnIconCacheA {
    // Reusable graphics primitives
    public static final Paint paint = new Paint();
    /**
     * Spans 0,0 to 32,32; since it is static and mutable, a change made by one user is seen by
     * all.
     */
    public static final RectF iconBounds = new RectF(0, 0, 32, 32);
    public static final RectF rectScratch1 = new RectF();
    public static final RectF rectScratch2 = new RectF();
    public static final RectF rectScratch3 = new RectF();
    public static final Path path1 = new Path();
    public static final RectF rectScratch4 = new RectF();
    public static final Path path2 = new Path();
    /**
     * Eight floats hold four x,y pairs.
     */
    public static final float[] pointBuffer = new float[8];
    public static final RectF rectScratch5 = new RectF();
    public static final Path path3 = new Path();
    public static final RectF rectScratch6 = new RectF();
    public static final Path path4 = new Path();
    
    /**
     * Its lengths start at zero and its effect at null until a user assigns them.
     */
    public static final DashStyle dashStyle = new DashStyle();
}
