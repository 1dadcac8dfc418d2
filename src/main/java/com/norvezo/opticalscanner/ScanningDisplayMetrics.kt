/*
 * Captures the display size in pixels, its density and its rotation in degrees for the optical
 * scanner. getScreenSize reads these values through the WindowManager. On Android R and later, the
 * size comes from the current window's bounds; before that, it comes from the display's real
 * metrics. Density and rotation come from the default display in both branches.
 */
package com.norvezo.opticalscanner

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager

class ScanningDisplayMetrics(
		val maxRect: Rect,
		val density: Float,
		val rotationDegrees: Int
) {

	companion object {

		/**
		 * Get available resolution of the display
		 *
		 * @param context A context to retrieve [android.view.Display] instance.
		 *
		 * @return A [ScanningDisplayMetrics] object according to device's display resolution.
		 */
		fun getScreenSize(context: Context): ScanningDisplayMetrics {
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
				val displayMetrics = DisplayMetrics()
				// In this branch only density is taken from these metrics; width and height come
				// from the window bounds below.
				windowManager.defaultDisplay.getRealMetrics(displayMetrics)
				val windowMetrics = windowManager.currentWindowMetrics
				val bounds = windowMetrics.bounds
				// The rect is anchored at the origin, so only its width and height carry
				// information.
				ScanningDisplayMetrics(Rect(0, 0, bounds.width(), bounds.height()), displayMetrics.density,
						when (windowManager.defaultDisplay.rotation) {
							// Surface rotation constants become degrees; ROTATION_0 and any other
							// value map to 0.
							Surface.ROTATION_90 -> 90
							Surface.ROTATION_180 -> 180
							Surface.ROTATION_270 -> 270
							else -> 0
				})
			} else {
				val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
				val displayMetrics = DisplayMetrics()
				windowManager.defaultDisplay.getRealMetrics(displayMetrics)
				val rotation = windowManager.defaultDisplay.rotation
				// Here the size is the full real display size rather than the window's bounds.
				ScanningDisplayMetrics(Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels), displayMetrics.density,
					when (rotation) {
						Surface.ROTATION_90 -> 90
						Surface.ROTATION_180 -> 180
						Surface.ROTATION_270 -> 270
						else -> 0
					})
				}
			}

	}
}
