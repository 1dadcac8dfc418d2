/*
 * Launches BarcodeScanningActivity with the analysis parameters and turns the returned Intent into
 * a BarcodeResult that is never null. parseResult ignores resultCode, so a cancelled scan with no
 * intent yields the empty Unknown result.
 */
package app.scanner

import app.compat.ApiCompat
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.domain.activity.ResultFormat
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import androidx.activity.result.contract.ActivityResultContract

class BarcodeScanContract : ActivityResultContract<BarcodeAnalysisParameters, BarcodeResult>() {

    override fun createIntent(context: Context, input: BarcodeAnalysisParameters): Intent {
        return Intent(context, BarcodeScanningActivity::class.java)
            .putExtra(EXTRA_ANALYSIS_PARAMS, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): BarcodeResult {
        // Above TIRAMISU (API 33) the read goes through ApiCompat; on 33 and below the deprecated
        // getParcelableExtra form is used.
        val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
            intent?.let { ApiCompat.getBarcodeResult(it) as BarcodeResult? }
        else
            intent?.getParcelableExtra<BarcodeResult>(EXTRA_BARCODE_RESULT)
        // A missing intent or extra gives an empty value with Unknown format, so callers never
        // receive null.
        return result ?: BarcodeResult("", ResultFormat.Unknown)
    }

    companion object {
        /**
         * Key read on the older-API path of parseResult.
         */
        private const val EXTRA_BARCODE_RESULT = "barcodeResult"
        private const val EXTRA_ANALYSIS_PARAMS = "analysis_parameters"
    }
}
