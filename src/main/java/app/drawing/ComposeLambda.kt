/*
 * Runs one of five callbacks chosen by caseIndex. Each reads its inputs from the six untyped
 * constructor slots and casts them to its own types, so a slot's meaning depends on the case and a
 * mismatched argument throws ClassCastException. Case 0 fills a rounded-rect path cached across
 * calls; case 1 handles the camera permission answer for a pending capture; case 2 places measured
 * children in a box; case 3 draws a rounded box with a partly drawn checkmark; any other index
 * moves a slider position by a drag delta and reports the value mapped into a range.
 */
package app.drawing

import android.Manifest
import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.P_2
import androidx.compose.foundation.layout.S_2
import androidx.compose.material.B0_2
import androidx.compose.material.SliderKt
import androidx.compose.material.w0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.lerp
import androidx.core.app.ActivityCompat
import app.camera.CapturedPhotoResult
import com.norvezo.domain.activity.PhotoFlowResult
import H0.l_2
import H0.m_2
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Callback shared by several drawing, permission, layout and slider call sites;
 * [caseIndex] selects which one runs.
 */
class ComposeLambda(
    private val pendingRequest: Any?,
    private val launcher: Any?,
    private val lastRadius: Any?,
    private val onResult: Any?,
    private val activityOrShape: Any?,
    private val paintOrRationale: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Rebuilds the rounded-rect path only when the radius changes.
                val scope = value as DrawScope
                // The !! throws if the node has no cornerRadius function.
                val radiusPx = (pendingRequest as RoundedOutlineNode).cornerRadius!!.invoke().coerceAtLeast(0f)
                val shape = launcher as l_2
                // Example: radius 30 against a getMinDimension result of 50 gives 60 > 50, so
                // isStadium is true.
                val isStadium = radiusPx * 2f > m_2.getMinDimension(shape)
                val lastRadiusBox = lastRadius as Ref.FloatRef
                val outPath = onResult as Ref.ObjectRef<Path?>
                // The FloatRef and ObjectRef outlive one call, so the path built for a radius is
                // reused on every later call with that same radius.
                if (lastRadiusBox.element != radiusPx) {
                    outPath.element = createRoundRectPath(activityOrShape as Path, shape, radiusPx, isStadium)
                    lastRadiusBox.element = radiusPx
                }
                val built = outPath.element!!
                scope.drawPath(
                    path = built,
                    brush = paintOrRationale as Brush,
                    style = Fill,
                )
            }
            1 -> {
                // The pending id is read and cleared before acting, so a permission answer
                // consumes a request only once.
                val granted = value as Boolean
                val pendingState = pendingRequest as MutableState<Int?>
                val pendingId = pendingState.value
                pendingState.value = null
                // Granted with no pending id does nothing.
                if (granted && pendingId != null) {
                    (launcher as ManagedActivityResultLauncher<Int, CapturedPhotoResult?>).launch(pendingId)
                } else if (!granted) {
                    (lastRadius as MutableState<Any?>).value = null
                    (onResult as (PhotoFlowResult) -> Any?).invoke(PhotoFlowResult.Cancelled)
                    // The flag in paintOrRationale is raised only when an activity is present and
                    // shouldShowRequestPermissionRationale returns false for CAMERA.
                    val currentActivity = activityOrShape as Activity?
                    if (currentActivity != null &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.CAMERA)) {
                        (paintOrRationale as MutableState<Boolean>).value = true
                    }
                }
            }
            2 -> {
                val scope = value as Placeable.PlacementScope
                val placeables = pendingRequest as Array<Placeable?>
                val measurables = launcher as List<Measurable>
                val measureMeasureScope = lastRadius as MeasureScope
                val boxWidth = (onResult as Ref.IntRef).element
                val boxHeight = (activityOrShape as Ref.IntRef).element
                val alignment = (paintOrRationale as S_2).a
                // The placeable at each index is placed with the measurable at the same index; a
                // null entry throws on the cast.
                placeables.forEachIndexed { index, placeable ->
                    P_2.`_access$placeInBox`(
                        scope,
                        placeable as Placeable,
                        measurables[index],
                        measureMeasureScope.layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment,
                    )
                }
            }
            3 -> {
                val scope = value as DrawScope
                val strokePx = with(scope) { B0_2.d.toPx() }
                // Flooring keeps the stroke on whole pixels: 2.6 px becomes 2, making the inset 1.
                val strokePxFloor = kotlin.math.floor(strokePx)
                val outerColor = (launcher as State<Color>).value
                val innerColor = (lastRadius as State<Color>).value
                val cornerRadiusPx = with(scope) { B0_2.e.toPx() }
                val inset = strokePxFloor / 2f
                val ringStroke = Stroke(width = strokePxFloor)
                val canvasWidth = scope.size.width
                // With equal colours one filled rounded square is enough; both sides use the
                // width, so the canvas is taken as square.
                if (outerColor == innerColor) {
                    scope.drawRoundRect(
                        color = outerColor,
                        size = Size(canvasWidth, canvasWidth),
                        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        style = Fill,
                    )
                } else {
                    // Example: width 20, stroke 2, corner 4 gives a fill at (2,2) of size 16 with
                    // radius 2; the radius is clamped at 0 when the stroke exceeds the corner.
                    val outerOffset = Offset(strokePxFloor, strokePxFloor)
                    val diameter = canvasWidth - 2f * strokePxFloor
                    val innerSize = Size(diameter, diameter)
                    val innerRadius = Math.max(0f, cornerRadiusPx - strokePxFloor)
                    scope.drawRoundRect(
                        color = outerColor,
                        topLeft = outerOffset,
                        size = innerSize,
                        cornerRadius = CornerRadius(innerRadius, innerRadius),
                        style = Fill,
                    )
                    // Same example: the ring starts at (1,1), is 18 wide with radius 3, and its 2
                    // px stroke centred on that edge covers 0..2 and 18..20, the band left by the
                    // fill.
                    val innerOffset = Offset(inset, inset)
                    val innerInnerSize = Size(canvasWidth - strokePxFloor, canvasWidth - strokePxFloor)
                    val ringInset = cornerRadiusPx - inset
                    scope.drawRoundRect(
                        color = innerColor,
                        topLeft = innerOffset,
                        size = innerInnerSize,
                        cornerRadius = CornerRadius(ringInset, ringInset),
                        style = ringStroke,
                    )
                }
                // Checkmark: drawn up to the given fraction of its length, bent towards the centre by the second fraction.
                val checkColor = (onResult as State<Color>).value
                val circleStroke = (activityOrShape as State<Float>).value
                val circleFraction = (paintOrRationale as State<Float>).value
                val circleStyle = Stroke(
                    width = strokePxFloor,
                    cap = StrokeCap.Square,
                )
                val circleSide = scope.size.width
                val hookStartX = 0.2f
                // Example: circleFraction 0 gives points (0.2,0.5), (0.4,0.7), (0.8,0.3); at 1
                // they become (0.2,0.5), (0.5,0.5), (0.8,0.5), one flat line.
                val hookStartY = lerp(0.5f, 0.5f, circleFraction)
                val hookEndX = lerp(0.4f, 0.5f, circleFraction)
                val hookEndY = lerp(0.7f, 0.5f, circleFraction)
                val tipX = 0.8f
                val tipY = lerp(0.3f, 0.5f, circleFraction)
                val cache = pendingRequest as w0_2
                cache.checkPath.apply {
                    // The cached path is reset before each rebuild so points from earlier frames
                    // do not pile up.
                    reset()
                    moveTo(hookStartX * circleSide, hookStartY * circleSide)
                    lineTo(hookEndX * circleSide, hookEndY * circleSide)
                    lineTo(tipX * circleSide, circleSide * tipY)
                }

                // forceClosed false keeps the closing segment out of the measured length.
                cache.pathMeasure.setPath(cache.checkPath, forceClosed = false)

                cache.pathToDraw.reset()

                // The stop distance is length times circleStroke: 0 yields an empty segment, 1 the
                // whole check, 0.5 the first half of its length.
                cache.pathMeasure.getSegment(
                    startDistance = 0f,
                    stopDistance = cache.pathMeasure.length * circleStroke,
                    destination = cache.pathToDraw,
                    startWithMoveTo = true
                )

                scope.drawPath(
                    path = cache.pathToDraw,
                    color = checkColor,
                    style = circleStyle
                )
            }
            else -> {
                // The slider case takes the drag delta in pixels.
                val incrementPx = value as Float
                val position = pendingRequest as MutableFloatState
                val pendingDelta = launcher as MutableFloatState

                // Adds the drag delta and any pending offset, then clears the pending offset.
                position.floatValue = pendingDelta.floatValue + (position.floatValue + incrementPx)
                pendingDelta.floatValue = 0f
                val lower = lastRadius as Ref.FloatRef
                val upper = onResult as Ref.FloatRef
                // Only the reported value is clamped; position keeps the unclamped sum. Example:
                // lower 0, upper 100, position 120 reports as if at 100.
                val corrected = position.floatValue.coerceIn(lower.element, upper.element)
                val onValueChange = (activityOrShape as State<(Float) -> Any?>).value
                val range = paintOrRationale as ClosedFloatingPointRange<Float>
                // lerp maps the result of SliderKt.h, used as its fraction, into
                // range.start..endInclusive.
                onValueChange.invoke(
                    lerp(
                        range.start,
                        range.endInclusive,
                        SliderKt.h(lower.element, upper.element, corrected),
                    ),
                )
            }
        }
        // Every case returns Unit.
        return Unit
    }
}
