/*
 * Serves two callbacks selected by selectQuery, which each public constructor fixes at 0 or 1
 * while filling the other slots in its own order. Case 0 is the layer content that
 * ClippedDrawLambda records: it works in coordinates shifted by the bounds, strokes the outline,
 * then clears the inner path enlarged about the centre. Case 1 takes a Long and passes it with the
 * stored values to SuspendAnimationKt.b.
 */
package app.drawing

import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.h_2
import androidx.compose.animation.core.k_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Ref

/** Two lambdas compiled as a single class.
 * Case 0 strokes the outline path, then erases the inner path with [BlendMode.Clear];
 * case 1 runs one animation frame. */
public class LayerDrawLambda private constructor(
    private val selectQuery: Int,
    private val accessorName: Any,
    private val orderBy: Any,
    private val surface: Any,
    private val cornerRadius: Float,
    private val scope: Any?,
) : (Any?) -> Unit {

    /**
     * Sets case 0: bounds go to accessorName, the outline to orderBy, the brush to surface, the
     * inner path to scope.
     */
    public constructor(
        boxWidthPx: Rect,
        boxHeightPx: Outline.Generic,
        lambdaTagInt: Brush,
        cornerRadius: Float,
        boxSemanticsValueKt: Path,
    ) : this(
        0,
        boxWidthPx,
        boxHeightPx,
        lambdaTagInt,
        cornerRadius,
        boxSemanticsValueKt,
    )

    /**
     * Sets case 1: the ObjectRef goes to accessorName, the e value to orderBy, the k_2 to surface,
     * the float to cornerRadius and the function to scope.
     */
    public constructor(
        property: Ref.ObjectRef<*>,
        descending: Float,
        orderByColumn: androidx.compose.animation.core.e,
        array: k_2,
        propValues: (Any?) -> Any?,
    ) : this(
        1,
        property,
        orderByColumn,
        array,
        descending,
        propValues,
    )

    override fun invoke(value: Any?) {
        when (selectQuery) {
            0 -> {
                val path = orderBy as Outline.Generic
                val fillBrush = surface as Brush
                val w = cornerRadius
                val boxSemanticsValue = scope as Path
                val scope0 = value as DrawScope
                val bounds = accessorName as Rect
                // Shifts drawing by minus the bounds' top-left; the outer finally block restores
                // it even if drawing throws.
                scope0.drawContext.transform.translate(-bounds.left, -bounds.top)
                try {
                    // A stroke is centred on the path, so width 2w puts w on each side: radius 6
                    // gives a 12-wide stroke reaching 6 px inward and outward.
                    scope0.drawPath(path.path, fillBrush, style = Stroke(width = w * 2))
                    // Scale up by one pixel around the centre before erasing the inner path.
                    val icon_frac_w =
                        (scope0.size.width + 1) / scope0.size.width
                    val icon_frac_h =
                        (scope0.size.height + 1) / scope0.size.height
                    val shift = scope0.center
                    val drawContext = scope0.drawContext
                    val rescaleOutSize = drawContext.size
                    // save and restore confine the scale to the clearing draw, and the saved size
                    // is written back afterwards.
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.scale(icon_frac_w, icon_frac_h, shift)
                        scope0.drawPath(
                            path = boxSemanticsValue,
                            brush = fillBrush,
                            blendMode = BlendMode.Clear,
                        )
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = rescaleOutSize
                    }
                } finally {
                    scope0.drawContext.transform.translate(bounds.left, bounds.top)
                }
            }

            else -> {
                val expandState = value as Long
                // The !! throws if the ObjectRef holds nothing.
                val selectQuery = (accessorName as Ref.ObjectRef<*>).element!!
                // In this case cornerRadius holds the float passed to the second constructor, not
                // a radius.
                SuspendAnimationKt.b(
                    selectQuery as h_2,
                    expandState,
                    cornerRadius,
                    orderBy as androidx.compose.animation.core.e,
                    surface as k_2,
                    scope as (Any?) -> Any?,
                )
            }
        }
    }
}
