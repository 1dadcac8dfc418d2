/*
 * Static helpers that forward straight to Canvas.saveLayerAlpha, taking the layer bounds either as
 * a RectF or as four edge coordinates; the count they return is the value Canvas.restoreToCount
 * expects.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class CanvasCompat {

    public static int saveLayerAlpha(Canvas canvas, RectF bounds, int alpha) {
        return canvas.saveLayerAlpha(bounds, alpha);
    }

    public static int saveLayerAlpha(Canvas canvas, float left, float top,
                                     float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
