/*
 * Starts BarcodeScanningActivity with the scan parameters in the "analysis_parameters" extra, then
 * reads the returned intent's "barcodeResult" extra back as a BarcodeResult.
 */
package com.norvezo.opticalscanner.api

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity

class BarcodeContract : ActivityResultContract<BarcodeAnalysisParameters, BarcodeResult>() {
    override fun createIntent(context: Context, input: BarcodeAnalysisParameters): Intent {
        return Intent(context, BarcodeScanningActivity::class.java)
            .putExtra("analysis_parameters", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): BarcodeResult {
        // The class-typed getParcelableExtra runs only above TIRAMISU, so API 33 itself still
        // takes the deprecated overload below.
        val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("barcodeResult", BarcodeResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<BarcodeResult>("barcodeResult")
        }
        // A missing intent or extra gives an empty value with ResultFormat.Unknown, whatever
        // resultCode is, so callers never receive null.
        return result ?: BarcodeResult("", ResultFormat.Unknown)
    }

    companion object {
        /**
         * BarcodeContractPrintedResult reads a result only when the result code equals this value.
         */
        const val BARCODE_RESULT_OK = 2144483647
    }
}
