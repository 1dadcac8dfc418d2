/*
 * Builds the same launch intent as BarcodeContract, but unwraps only the printed value of the
 * returned BarcodeResult, so callers receive a plain String.
 */
package com.norvezo.opticalscanner.api

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity

// Returns the printed barcode value of the scan result, or an empty string if there is none.
class BarcodeContractPrintedResult : ActivityResultContract<BarcodeAnalysisParameters, String>() {
    override fun createIntent(context: Context, input: BarcodeAnalysisParameters): Intent {
        return Intent(context, BarcodeScanningActivity::class.java)
            .putExtra("analysis_parameters", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // Unlike BarcodeContract, the result code is checked first: any other code, such as
        // Activity.RESULT_OK (-1), returns "" even when a result extra is attached.
        if (intent == null || resultCode != BarcodeContract.BARCODE_RESULT_OK) {
            return ""
        }
        val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("barcodeResult", BarcodeResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<BarcodeResult>("barcodeResult")
        }
        // A missing extra and a null printedBarcodeValue both collapse to the empty string.
        return result?.printedBarcodeValue ?: ""
    }
}
