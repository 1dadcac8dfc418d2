package com.norvezo.opticalscanner

import android.graphics.Rect
import android.graphics.RectF

/**
 * A configuration of a barcode scanning area.
 *
 * @property leftMarginPercent the left margin percentage (in percents relative total width) of the
 * scanner window.
 * @property rightMarginPercent the right margin percentage (in percents relative total width) of
 * the scanner window.
 * @property topMarginPercent the top margin percentage (in percents relative total height) of the
 * scanner window.
 * @property bottomMarginPercent the bottom margin percentage (in percents relative total height) of
 * the scanner window.
 * @property screenHeightDp the total screen height.
 * @property screenWidthDp the total screen width.
 * @property density the display's density.
 * @property rotationDegrees the degree of scanning area rotation relative to the default
 * orientation.
 */
data class BarcodeScanningAreaConfiguration(
  val leftMarginPercent: Float,
  val rightMarginPercent: Float,
  val topMarginPercent: Float,
  val bottomMarginPercent: Float,
  val screenHeightDp: Float,
  val screenWidthDp: Float,
  val density: Float,
  val rotationDegrees: Int,
) {
  /**
   * The right edge of the scanning frame in raw pixels.
   */
  val rightAbsolute = ((screenWidthDp - (screenWidthDp * rightMarginPercent / 100f)) * density).toInt()

  /**
   * The raw pixels rectangle of the scanning frame.
   */
  val rect = Rect(
    (screenWidthDp * leftMarginPercent / 100f * density).toInt(),
    (screenHeightDp * topMarginPercent / 100f * density).toInt(),
    rightAbsolute,
    ((screenHeightDp - (screenHeightDp * bottomMarginPercent / 100f)) * density).toInt(),
  )

  /**
   * The raw pixels rectangle of the scanning frame. Useful when you need float points.
   */
  val rectF = RectF(rect)

  companion object {
    // Margins are passed through unchecked. If left plus right goes above 100, rect ends up with
    // its left edge past its right edge.
    fun fromParams(
      params: ScanAreaOffsets,
      displayMetrics: ScanningDisplayMetrics
    ): BarcodeScanningAreaConfiguration {
      // Converts raw pixels to dp, and the constructor multiplies by density again, so rect comes
      // out in raw pixels. For example, a height of 2400 px at density 3 gives 800 dp, and a 10%
      // top margin gives 80 dp, which is 240 px.
      val heightDp = displayMetrics.maxRect.height() / displayMetrics.density
      val widthDp = displayMetrics.maxRect.width() / displayMetrics.density

      return BarcodeScanningAreaConfiguration(
        leftMarginPercent = params.leftOffsetPercent,
        rightMarginPercent = params.rightOffsetPercent,
        topMarginPercent = params.topOffsetPercent,
        bottomMarginPercent = params.bottomOffsetPercent,
        screenHeightDp = heightDp,
        screenWidthDp = widthDp,
        density = displayMetrics.density,
        rotationDegrees = displayMetrics.rotationDegrees,
      )
    }
  }
}
