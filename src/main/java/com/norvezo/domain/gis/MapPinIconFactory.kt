package com.norvezo.domain.gis

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Utility for rendering vector-drawable pin backgrounds (and optional foreground icons)
 * into map-ready [Bitmap]s.
 */
object MapPinIconFactory {

    /** Supersampling factor — renders into a bitmap 2× the display size. */
    private const val ICON_SUPERSAMPLE = 2

    /**
     * Builds a bitmap by drawing [pinDrawableId] as the background layer and, optionally,
     * [iconRes] centred on the pin (offset upward by [paddingDp] dp).
     *
     * The output bitmap is rendered at [ICON_SUPERSAMPLE]× resolution and the density is
     * set accordingly, so it is drawn at the correct logical size.
     *
     * @param context       Context used to resolve drawables and display metrics.
     * @param pinDrawableId Drawable resource for the pin shape (background).
     * @param iconRes       Optional drawable resource drawn on top of the pin.
     *                      Pass null for a plain tinted pin.
     * @param pinColor      Optional colour applied as a tint to both the pin and the icon.
     *                      Pass null to use the colours already baked into the vector drawables.
     * @param sizeDp        Desired on-screen height of the pin in dp.
     * @param paddingDp     How many dp to shift the icon upward from the pin centre.
     */
    @JvmOverloads
    fun getPinAndIconBitmap(
        context: Context,
        pinDrawableId: Int,
        iconRes: Int? = null,
        pinColor: Int? = null,
        sizeDp: Int = 48,
        paddingDp: Int = 8,
    ): Bitmap {
        // `!!` throws if the resource cannot be resolved. mutate() gives this drawable its own
        // state, so tinting does not recolour other users of the same resource.
        val pinDrawable: Drawable = ContextCompat.getDrawable(context, pinDrawableId)!!.mutate()
        val iconDrawable: Drawable? = iconRes?.let { ContextCompat.getDrawable(context, it)!!.mutate() }

        // With a null colour both drawables keep their baked-in colours.
        pinColor?.let { color ->
            pinDrawable.setTint(color)
            iconDrawable?.setTint(color)
        }

        // pinH must be positive; zero would make the scale below infinite.
        val pinW = pinDrawable.intrinsicWidth
        val pinH = pinDrawable.intrinsicHeight
        val iconW = iconDrawable?.intrinsicWidth ?: 0
        val iconH = iconDrawable?.intrinsicHeight ?: 0

        // Bitmap height is set at ICON_SUPERSAMPLE× the requested display size.
        // Width scales proportionally to preserve aspect ratio.
        val bmpH = dpToPx(context, sizeDp) * ICON_SUPERSAMPLE
        // Example: 48 dp at density 2.0 gives 96 px, ×2 = 192 px tall. A pin with intrinsic size
        // 64×96 gives scale 2.0 and width 128.
        val scale = bmpH.toFloat() / pinH.toFloat()
        val bmpW = (pinW * scale).toInt()

        val bitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888).apply {
            // densityDpi * ICON_SUPERSAMPLE marks the bitmap as high-density,
            // so its logical size is the physical size divided by the supersample factor.
            density = context.resources.displayMetrics.densityDpi * ICON_SUPERSAMPLE
        }
        val canvas = Canvas(bitmap)
        // After scaling, all bounds below are in the drawables' intrinsic units.
        canvas.scale(scale, scale)

        // Draw pin background
        pinDrawable.setBounds(0, 0, pinW, pinH)
        pinDrawable.draw(canvas)

        // Draw icon centred on pin, shifted up by paddingDp
        if (iconDrawable != null) {
            // The offset is applied inside the scaled canvas, so it is multiplied by `scale` along
            // with the icon.
            val offsetPx = dpToPx(context, paddingDp)
            // Integer division rounds down, so odd size differences shift the icon half a unit
            // left or up.
            val left = (pinW - iconW) / 2
            val top = (pinH - iconH) / 2 - offsetPx
            iconDrawable.setBounds(left, top, left + iconW, top + iconH)
            iconDrawable.draw(canvas)
        }

        return bitmap
    }

    /**
     * Truncates toward zero: 15 dp at density 1.5 gives 22 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Transparent square bitmap with a faint radial ring at [ringRadiusDp] from center.
     */
    fun getTorteTixRingBitmap(
        context: Context,
        color: Int,
        canvasDiameterDp: Int,
        ringRadiusDp: Float,
    ): Bitmap {
        // Unlike pin bitmaps, this one is not supersampled and keeps the default density.
        val size = dpToPx(context, canvasDiameterDp)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val cx = size / 2f
        val cy = size / 2f
        // The gradient radius equals the circle radius, so the stops are fractions of the ring
        // radius. The ring is clear to 45%, peaks at 80% and fades out at the edge. The canvas
        // diameter should be at least twice ringRadiusDp or the circle is clipped.
        val innerPx = ringRadiusDp * context.resources.displayMetrics.density
        // Transparent stops keep the same RGB so interpolation fades alpha without darkening
        // toward black. The input colour's own alpha is ignored.
        val coreColor = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color))
        val edgeColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                cx,
                cy,
                innerPx,
                intArrayOf(
                    coreColor,
                    coreColor,
                    edgeColor,
                    coreColor,
                ),
                floatArrayOf(0f, 0.45f, 0.8f, 1f),
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawCircle(cx, cy, innerPx, paint)
        return bitmap
    }
}
