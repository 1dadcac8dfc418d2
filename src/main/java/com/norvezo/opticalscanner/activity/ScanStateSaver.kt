/*
 * Saves a MutableState of BarcodeAnalysisFrame by converting the frame to a ParcelableBarcodeFrame
 * and writing it as JSON under the proposedValue key of a Bundle. restore reverses this: it
 * decodes the JSON, rebuilds the frame with an immutable barcode list and wraps it in a new state.
 */
package com.norvezo.opticalscanner.activity

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.bundleOf
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.opticalscanner.scanning.ParcelableBarcodeFrame
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json

// Saver that stores the proposed scan value as JSON in a Bundle.
// A missing, empty or unreadable value is restored as the NULL frame.
class ScanStateSaver : Saver<MutableState<BarcodeAnalysisFrame>, Bundle> {
  override fun restore(value: Bundle): MutableState<BarcodeAnalysisFrame> {
    val scanStateJson = value.getString("proposedValue") ?: ""
    val scanState = if (scanStateJson.isNotEmpty()) {
      // runCatching covers rebuilding the frame as well as decoding. Any exception in either step
      // yields NULL.
      runCatching {
        val frame = Json.Default.decodeFromString(
          ParcelableBarcodeFrame.Companion.serializer(),
          scanStateJson,
        )
        BarcodeAnalysisFrame(frame.type, frame.successAtIndex, frame.allRecognisedBarcodes.toImmutableList())
      }.getOrDefault(BarcodeAnalysisFrame.NULL)
    } else {
      BarcodeAnalysisFrame.NULL
    }
    // A fresh state object is returned each time, with no link to the state that was saved.
    return mutableStateOf(scanState)
  }

  override fun SaverScope.save(value: MutableState<BarcodeAnalysisFrame>): Bundle {
    val current = value.value
    // Writes the type, successAtIndex and every recognised barcode, so the Bundle grows with the
    // barcode list.
    val pairs = arrayOf(
      "proposedValue" to Json.Default.encodeToString(
        ParcelableBarcodeFrame.Companion.serializer(),
        ParcelableBarcodeFrame(current.type, current.successAtIndex, current.allRecognisedBarcodes),
      ),
    )
    return bundleOf(*pairs)
  }
}
