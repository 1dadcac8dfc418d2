/*
 * Routes a one-argument callback by caseIndex, casting captured to the type each case needs. Case
 * 0 passes a LongRef and a StampedBarcode to isStale. Case 1 hands the back press to
 * BarcodeScanningActivity.handleBackPress. Case 2 returns the captured PreviewView. Any other
 * value runs PhotoCaptureActivity.updateFromLayout. Each case returns its callee's result
 * unchanged.
 */
package com.norvezo.opticalscanner.activity

import android.content.Context
import androidx.activity.y_2
import androidx.camera.view.PreviewView
import androidx.compose.runtime.a1_2
import androidx.compose.ui.layout.T_2
import kotlin.jvm.internal.Ref.LongRef

class MultiActionLambda(
  val captured: Any?,
  val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val result = `BarcodeScanningActivity$LaunchBarcodePathUpdates$1$1`.isStale(
          captured as LongRef,
          value as StampedBarcode,
        )
        return result
      }
      1 -> {
        val result = BarcodeScanningActivity.handleBackPress(
          captured as BarcodeScanningActivity,
          value as y_2,
        )
        return result
      }
      2 -> {
        // Factory for the preview view: ignores the context and returns the existing view
        value as Context
        val result = (captured as PreviewView)
        return result
      }
      else -> {
        val result = PhotoCaptureActivity.updateFromLayout(
          captured as a1_2,
          value as T_2,
        )
        return result
      }
    }
  }
}
