/*
 * Contract for drawing one shape from a context, paint and path within the given left, top, right
 * and bottom bounds.
 */
package app.ui.shape;

import android.graphics.Paint;
import android.graphics.Path;

public interface ShapeDrawer {
    void drawShape(com.patrykandpatrick.vico.core.context.c_2 context, Paint paint, Path path, float left, float top, float right, float bottom);
}
