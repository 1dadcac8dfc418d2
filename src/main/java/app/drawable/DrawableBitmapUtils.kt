package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Convert drawable to a bitmap.
 *
 * @param width    Width of desired bitmap. Defaults to the drawable's [Drawable.getIntrinsicWidth].
 * @param height   Height of desired bitmap. Defaults to the drawable's [Drawable.getIntrinsicHeight].
 * @param config   Bitmap config of desired bitmap. Defaults to the drawable's [Bitmap.Config] (or [Bitmap.Config.ARGB_8888] if config is unknown).
 * @throws IllegalArgumentException if the drawable is a [BitmapDrawable] with a `null` [BitmapDrawable.getBitmap].
 */
fun Drawable.toBitmap(
	width: Int = intrinsicWidth,
	height: Int = intrinsicHeight,
	config: Bitmap.Config? = null): Bitmap
{
	// A BitmapDrawable with no bitmap cannot be reused or scaled, so it is rejected here rather
	// than drawn.
	if (this is BitmapDrawable) {
		val drawable = this
		val bitmap = drawable.bitmap
		if (drawable.bitmap == null) {
			throw IllegalArgumentException("bitmap is null")
		}
		// The source bitmap is reused only when no config is requested or it already matches;
		// otherwise the drawable is redrawn below in the requested config.
		if (config == null || bitmap!!.config == config) {
			// At matching size the drawable's own bitmap is returned, not a copy. For example,
			// 48x48 requested from a 48x48 bitmap returns that same object, so callers share it.
			return if (width != drawable.bitmap!!.width || height != drawable.bitmap!!.height) {
				Bitmap.createScaledBitmap(drawable.bitmap!!, width, height, true)
			} else drawable.bitmap!!
		}
	}

	// The bounds are saved and restored so that drawing into the new bitmap leaves the drawable's
	// placement elsewhere unchanged.
	val oldBounds = Rect(bounds)
	val newBitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
	setBounds(0, 0, width, height)
	draw(Canvas(newBitmap))
	setBounds(oldBounds.left, oldBounds.top, oldBounds.right, oldBounds.bottom)
	return newBitmap
}

/**
 * Convert drawable to a bitmap, gracefully handling null-bitmap cases.
 *
 *
 * Different from [toBitmap] in that this returns `null` instead of throwing
 * when the drawable is a [BitmapDrawable] without a bitmap.
 *
 * @param width    Width of desired bitmap. Defaults to the drawable's [Drawable.getIntrinsicWidth].
 * @param height   Height of desired bitmap. Defaults to the drawable's [Drawable.getIntrinsicHeight].
 * @param config   Bitmap config of desired bitmap. Defaults to the drawable's [Bitmap.Config] (or [Bitmap.Config.ARGB_8888] if config is unknown).
 */
fun Drawable.toBitmapOrNull(
	width: Int = intrinsicWidth,
	height: Int = intrinsicHeight,
	config: Bitmap.Config? = null
): Bitmap? {
	// Checked first, so the missing-bitmap case returns null instead of reaching the throw in
	// toBitmap.
	if (this is BitmapDrawable && bitmap == null) {
		return null
	}
	return toBitmap(width, height, config)
}

/**
 * Update the drawable's left, top, right, and bottom bounds.
 */
fun Drawable.updateBounds(
	left: Int = bounds.left,
	top: Int = bounds.top,
	right: Int = bounds.right,
	bottom: Int = bounds.bottom
) {
	// Omitted edges keep their current value; updateBounds(right = 100) moves only the right edge.
	setBounds(left, top, right, bottom)
}
