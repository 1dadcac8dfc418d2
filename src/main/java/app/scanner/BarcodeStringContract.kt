/*
 * Launches the same scanning activity but returns only the printed barcode value as a String.
 * Unlike BarcodeScanContract, it checks resultCode against BarcodeContract.BARCODE_RESULT_OK, and
 * the extra keys are written inline here.
 */
package app.scanner

import app.compat.ApiCompat
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.api.BarcodeContract
import androidx.activity.result.contract.ActivityResultContract

class BarcodeStringContract : ActivityResultContract<BarcodeAnalysisParameters, String>() {
    override fun createIntent(context: Context, input: BarcodeAnalysisParameters): Intent {
        // Same extra key that BarcodeScanContract uses for the parameters.
        return Intent(context, BarcodeScanningActivity::class.java)
            .putExtra("analysis_parameters", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // A cancelled scan, or an OK code with a null intent, takes the else branch and yields "".
        return if (intent != null && resultCode == BarcodeContract.BARCODE_RESULT_OK) {
            val result = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                ApiCompat.getBarcodeResult(intent) as BarcodeResult?
            else
                intent.getParcelableExtra<BarcodeResult>("barcodeResult")

            // A missing result falls back to the empty string, so all failures look alike to
            // callers.
            result?.printedBarcodeValue ?: ""
        } else {
            ""
        }
    }
}
