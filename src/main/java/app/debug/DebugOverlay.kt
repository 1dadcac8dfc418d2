package app.debug

import android.graphics.Color
import android.graphics.Paint

import chart.CanvasContext
import com.patrykandpatrick.vico.core.context.c_2

object DebugOverlay {

    /**
     * The stroke width to apply to the debug drawings.
     */
    var strokeWidthDp = 1f

    /**
     * The [Paint] instance used to draw the debug lines.
     */
    var debugPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.MAGENTA
        }

    /**
     * Draw the debug bounds for an element.
     *
     * @param left the left position, as an X coordinate
     * @param top the top position, as an Y coordinate
     * @param right the right position, as an X coordinate
     * @param bottom the bottom position, as an Y coordinate
     */
    fun drawDebugBounds(
        context: c_2,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        // Nothing is drawn unless enabled has been set; it defaults to false.
        if (enabled) {
            // The cast throws ClassCastException when the context is not a CanvasContext, but only
            // while enabled.
            val drawContext = context as CanvasContext
            // Recomputed on every draw, so a change to strokeWidthDp shows on the next call; the
            // value is converted to pixels through the draw context.
            debugPaint.strokeWidth = with(drawContext) { strokeWidthDp.pixels }
            drawContext.canvas.drawRect(left, top, right, bottom, debugPaint)
        }
    }

    /**
     * Allows or forbids debugging.
     */
    var enabled: Boolean = false
}
