package com.norvezo.opticalscanner

import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame

/**
 * Barcode scanning state.
 *
 * @property barcodeAnalysisFrame current barcode analysis result for the current frame. It always
 * holds the most recent frame.
 * @property isFinished whether the barcode scanning is finished.
 */
data class ScanningState(
  val barcodeAnalysisFrame: BarcodeAnalysisFrame,
  val isFinished: Boolean,
) {
  companion object {
    /**
     * This is the starting state. Its frame is empty and it is unfinished, so the scanning
     * handlers accept actions.
     */
    val NULL = ScanningState(
      barcodeAnalysisFrame = BarcodeAnalysisFrame.NULL,
      isFinished = false
    )
  }
}
