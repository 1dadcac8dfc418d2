/*
 * Reads the screen's pixel bounds, density and rotation from the WindowManager and packs them into
 * one value object. On API 30 and above, the size comes from the current window bounds. Below
 * that, it comes from the real display metrics. Both branches map the display rotation to degrees
 * the same way.
 */
package com.norvezo.opticalscanner

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

internal class ScreenMetrics (
    val maxRect: Rect,
    val density: Float,
    val rotationDegrees: Int // 0, 90, 180, 270
) {

    companion object {

        /**
         * Density comes from getRealMetrics in both branches, so on newer APIs it can describe the
         * display while the size describes the window.
         */
        fun getScreenSize(context: Context): ScreenMetrics {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics =  DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)

                // The window bounds may be offset, so only their width and height are kept: bounds
                // (0,100)-(1080,2500) become Rect(0,0,1080,2400).
                val maxRect = windowManager.currentWindowMetrics.bounds
                val rotation = windowManager.defaultDisplay.rotation
                // The Surface rotation constants 0 to 3 map to degrees; for example, rotation 1
                // becomes 90, and any other value falls back to 0.
                val rotationDegrees = when (rotation) {
                    0 -> 0
                    1 -> 90
                    2 -> 180
                    3 -> 270
                    else -> 0
                }

                ScreenMetrics(Rect(0, 0, maxRect.width(), maxRect.height() ), metrics.density, rotationDegrees)

            } else {
                //deprecated method
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics =  DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)

                val rotation = windowManager.defaultDisplay.rotation
                val rotationDegrees = when (rotation) {
                    0 -> 0
                    1 -> 90
                    2 -> 180
                    3 -> 270
                    else -> 0
                }

                // This builds the rect from the full real display size in pixels.
                val maxRect = Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
                ScreenMetrics(maxRect, metrics.density, rotationDegrees)
            }
        }
    }
}
