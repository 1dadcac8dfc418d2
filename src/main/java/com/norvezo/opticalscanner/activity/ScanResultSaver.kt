/*
 * Saves and restores the proposed barcode scan result through a Bundle, so the choice survives
 * re-creation. On save, the frame's type, success index and recognised barcodes are copied into a
 * serializable result and stored as JSON under one key. On restore, that JSON is read back into a
 * new frame. When nothing usable was saved, restore falls back to the empty frame.
 */
package com.norvezo.opticalscanner.activity

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.bundleOf
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.opticalscanner.scanning.BarcodeScanResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.json.Json

/**
 * [Saver] for remembering the proposed scan result across re-creation
 */
internal class ScanResultSaver: Saver<MutableState<BarcodeAnalysisFrame>, Bundle> {
    /**
     * Only these three fields are kept; anything else on the frame is lost across re-creation.
     */
    override fun SaverScope.save(value: MutableState<BarcodeAnalysisFrame>): Bundle {
        // The key here must match the one restore reads.
        return bundleOf(
            "proposedValue" to Json.encodeToString(
                BarcodeScanResult.serializer(),
                BarcodeScanResult(
                    type = value.value.type,
                    successAtIndex = value.value.successAtIndex,
                    allRecognisedBarcodes = value.value.allRecognisedBarcodes
                )
            )
        )
    }

    override fun restore(value: Bundle): MutableState<BarcodeAnalysisFrame> {
        // A missing key becomes an empty string, which skips decoding and leaves the empty frame.
        val serializedData = value.getString("proposedValue") ?: ""
        var proposedValue = BarcodeAnalysisFrame.NULL
        if (serializedData.isNotEmpty()) {
            // A decoding failure is swallowed, so malformed JSON restores as the empty frame
            // instead of crashing.
            runCatching {
                val decodedValue = Json.decodeFromString(BarcodeScanResult.serializer(), serializedData)
                proposedValue = BarcodeAnalysisFrame(
                    type = decodedValue.type,
                    successAtIndex = decodedValue.successAtIndex,
                    allRecognisedBarcodes = decodedValue.allRecognisedBarcodes.toImmutableList()
                )
            }
        }
        // Restore always returns a fresh state holder, not the one that was saved.
        return mutableStateOf(proposedValue)
    }

}
