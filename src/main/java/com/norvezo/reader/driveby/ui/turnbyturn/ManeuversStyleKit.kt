package com.norvezo.reader.driveby.ui.turnbyturn

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Draws the turn-by-turn maneuver icons. Every shape is laid out in a 30 x 30 box that is scaled
 * to fit the view size and centred in it. Only right-hand shapes exist; callers mirror them for
 * left-hand maneuvers. The primary colour draws the way to take, the secondary colour the other
 * roads. Nothing is drawn until the view has a size.
 */
object ManeuversStyleKit {
    private const val BOX = 30f
    private const val LINE_WIDTH = 3f
    private const val HEAD_LENGTH = 6f
    private const val HEAD_HALF_WIDTH = 4.5f

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = LINE_WIDTH
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    @JvmStatic
    fun drawArrowStraight(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        arrow(canvas, primaryColor, Path().apply { moveTo(15f, 28f); lineTo(15f, 8f) }, 15f, 8f, 0f, -1f)
    }

    @JvmStatic
    fun drawArrowSlightRight(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        val path = Path().apply { moveTo(12f, 28f); lineTo(12f, 18f); lineTo(20f, 10f) }
        arrow(canvas, primaryColor, path, 20f, 10f, 1f, -1f)
    }

    @JvmStatic
    fun drawArrowRight(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        val path = Path().apply { moveTo(10f, 28f); lineTo(10f, 14f); lineTo(22f, 14f) }
        arrow(canvas, primaryColor, path, 22f, 14f, 1f, 0f)
    }

    @JvmStatic
    fun drawArrowSharpRight(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        val path = Path().apply { moveTo(10f, 28f); lineTo(10f, 9f); lineTo(20f, 19f) }
        arrow(canvas, primaryColor, path, 20f, 19f, 1f, 1f)
    }

    @JvmStatic
    fun drawArrow180Right(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        val path = Path().apply {
            moveTo(10f, 28f)
            lineTo(10f, 13f)
            arcTo(RectF(10f, 8f, 20f, 18f), 180f, 180f)
            lineTo(20f, 20f)
        }
        arrow(canvas, primaryColor, path, 20f, 20f, 0f, 1f)
    }

    @JvmStatic
    fun drawArrive(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        line(canvas, primaryColor, Path().apply { moveTo(15f, 28f); lineTo(15f, 14f) })
        dot(canvas, primaryColor, 15f, 9f)
    }

    @JvmStatic
    fun drawArriveRight(canvas: Canvas, primaryColor: Int, size: PointF?) = inBox(canvas, size) {
        line(canvas, primaryColor, Path().apply { moveTo(12f, 28f); lineTo(12f, 8f) })
        dot(canvas, primaryColor, 21f, 13f)
    }

    /** The road joined runs straight up in the secondary colour; the way taken joins it from the right. */
    @JvmStatic
    fun drawMerge(canvas: Canvas, primaryColor: Int, secondaryColor: Int, size: PointF?) = inBox(canvas, size) {
        line(canvas, secondaryColor, Path().apply { moveTo(12f, 28f); lineTo(12f, 16f) })
        val path = Path().apply { moveTo(22f, 28f); lineTo(22f, 22f); lineTo(15f, 15f); lineTo(15f, 8f) }
        arrow(canvas, primaryColor, path, 15f, 8f, 0f, -1f)
    }

    /** The main road goes on straight in the secondary colour; the ramp taken leaves it to the right. */
    @JvmStatic
    fun drawOffRamp(canvas: Canvas, primaryColor: Int, secondaryColor: Int, size: PointF?) = inBox(canvas, size) {
        line(canvas, secondaryColor, Path().apply { moveTo(12f, 28f); lineTo(12f, 6f) })
        val path = Path().apply { moveTo(12f, 24f); lineTo(12f, 20f); lineTo(21f, 11f) }
        arrow(canvas, primaryColor, path, 21f, 11f, 1f, -1f)
    }

    /** The branch not taken goes up left in the secondary colour; the branch taken goes up right. */
    @JvmStatic
    fun drawFork(canvas: Canvas, primaryColor: Int, secondaryColor: Int, size: PointF?) = inBox(canvas, size) {
        line(canvas, secondaryColor, Path().apply { moveTo(15f, 18f); lineTo(9f, 8f) })
        val path = Path().apply { moveTo(15f, 28f); lineTo(15f, 18f); lineTo(21f, 9f) }
        arrow(canvas, primaryColor, path, 21f, 9f, 2f, -3f)
    }

    /**
     * The ring is drawn in the secondary colour. The way taken enters from below and follows the
     * ring anticlockwise for [roundaboutAngle] degrees, then leaves it outwards.
     */
    @JvmStatic
    fun drawRoundabout(canvas: Canvas, primaryColor: Int, secondaryColor: Int, size: PointF?, roundaboutAngle: Float) =
        inBox(canvas, size) {
            val cx = 15f
            val cy = 13f
            val radius = 6f
            val ring = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
            line(canvas, secondaryColor, Path().apply { addOval(ring, Path.Direction.CW) })
            // Angles in screen degrees: 90 is straight down, where the entry road meets the ring.
            val exitDegrees = 90f - roundaboutAngle
            val exitRadians = Math.toRadians(exitDegrees.toDouble())
            val dx = cos(exitRadians).toFloat()
            val dy = sin(exitRadians).toFloat()
            val exitX = cx + dx * radius
            val exitY = cy + dy * radius
            val tipX = cx + dx * (radius + 7f)
            val tipY = cy + dy * (radius + 7f)
            val path = Path().apply {
                moveTo(cx, 28f)
                lineTo(cx, cy + radius)
                arcTo(ring, 90f, -roundaboutAngle)
                moveTo(exitX, exitY)
                lineTo(tipX, tipY)
            }
            arrow(canvas, primaryColor, path, tipX, tipY, dx, dy)
        }

    private inline fun inBox(canvas: Canvas, size: PointF?, draw: () -> Unit) {
        size ?: return
        val scale = min(size.x, size.y) / BOX
        if (scale <= 0f) return
        canvas.save()
        canvas.translate((size.x - BOX * scale) / 2f, (size.y - BOX * scale) / 2f)
        canvas.scale(scale, scale)
        draw()
        canvas.restore()
    }

    private fun line(canvas: Canvas, color: Int, path: Path) {
        strokePaint.color = color
        canvas.drawPath(path, strokePaint)
    }

    private fun dot(canvas: Canvas, color: Int, x: Float, y: Float) {
        fillPaint.color = color
        canvas.drawCircle(x, y, HEAD_HALF_WIDTH, fillPaint)
    }

    /** Draws [path] and a filled head at (tipX, tipY) pointing along (dirX, dirY). */
    private fun arrow(canvas: Canvas, color: Int, path: Path, tipX: Float, tipY: Float, dirX: Float, dirY: Float) {
        line(canvas, color, path)
        val length = kotlin.math.sqrt(dirX * dirX + dirY * dirY)
        if (length == 0f) return
        val ux = dirX / length
        val uy = dirY / length
        // The head's tip sits a little beyond the line end so the round cap is covered.
        val headTipX = tipX + ux * 2f
        val headTipY = tipY + uy * 2f
        val baseX = headTipX - ux * HEAD_LENGTH
        val baseY = headTipY - uy * HEAD_LENGTH
        val head = Path().apply {
            moveTo(headTipX, headTipY)
            lineTo(baseX - uy * HEAD_HALF_WIDTH, baseY + ux * HEAD_HALF_WIDTH)
            lineTo(baseX + uy * HEAD_HALF_WIDTH, baseY - ux * HEAD_HALF_WIDTH)
            close()
        }
        fillPaint.color = color
        canvas.drawPath(head, fillPaint)
    }
}
