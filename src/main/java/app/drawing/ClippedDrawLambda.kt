/*
 * Draws an outline with a brush as an untyped callback that receives a DrawScope. The node's
 * corner radius, clamped at zero, picks the route: either the outline path is drawn straight onto
 * the scope, or a layer from activityOrShape is recorded with a LayerDrawLambda over the bounds
 * and drawn, with the scope moved to the bounds' top-left for that step.
 */
package app.drawing

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize

/** Draws an outline either directly or through an offscreen graphics layer. */
public class ClippedDrawLambda(
    private val pendingRequest: RoundedOutlineNode,
    private val launcher: Float,
    private val lastRadius: Outline.Generic,
    private val onResult: Brush,
    private val activityOrShape: () -> GraphicsLayer,
    private val paintOrRationale: Rect,
    private val caseIndex: IntSize,
    private val loadTaskRef: Path,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        // The !! throws if the node has no cornerRadius function.
        val small = pendingRequest.cornerRadius!!.invoke()
            .coerceAtLeast(0f)
        // Example: launcher 20, radius 12 gives 24 > 20 and a direct draw; radius 8 gives 16,
        // which goes through the layer.
        if (2f * small > launcher) {
            // Corner radius exceeds the threshold: draw the outline path directly.
            scope.drawPath(path = lastRadius.path, brush = onResult)
        } else {
            // Otherwise record the outline into an offscreen layer and draw that layer.
            val layer = activityOrShape().apply {
                // Offscreen compositing keeps the BlendMode.Clear used by LayerDrawLambda inside
                // the layer's own pixels.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            val bounds = paintOrRationale
            val tx = bounds.left
            val ty = bounds.top
            // The translation is undone in the finally block, so later drawing on this scope is
            // not shifted even if recording throws.
            scope.drawContext.transform.translate(tx, ty)
            try {
                scope.record(layer, caseIndex, LayerDrawLambda(bounds, lastRadius, onResult, small, loadTaskRef))
                scope.drawLayer(layer)
            } finally {
                scope.drawContext.transform.translate(-tx, -ty)
            }
        }
        return Unit
    }
}
