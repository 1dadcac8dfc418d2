package com.norvezo.reader.driveby.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/** Placeholder tiles shown in the map settings sheet while a layer preview image loads. */
object LayerBitmap {
    /**
     * A square of [imageWidthHeight] pixels (at least 1) with rounded corners of [cornerRadius]
     * pixels, filled with [layerColor] and [text] centred in white.
     */
    fun createEmptyBitmap(layerColor: Int, imageWidthHeight: Int, cornerRadius: Float, text: String): Bitmap {
        val side = imageWidthHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = layerColor }
        canvas.drawRoundRect(RectF(0f, 0f, side.toFloat(), side.toFloat()), cornerRadius, cornerRadius, fill)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = side / 6f
        }
        // Baseline placed so the text's box is centred vertically.
        val baseline = side / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, side / 2f, baseline, textPaint)
        return bitmap
    }
}
