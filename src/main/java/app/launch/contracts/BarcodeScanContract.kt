/*
 * Wraps a barcode-scanning activity as a result contract: the input's launcher builds the intent,
 * which is tagged with a "metadata" extra when isMiu is set, and the returned intent is parsed
 * into the printed barcode text plus that flag.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import app.compat.ApiCompat
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class BarcodeScanContract : ActivityResultContract<BarcodeScanContract.BarcodeScanInput, BarcodeScanContract.BarcodeScanResult?>() {
    class BarcodeScanInput(
        val isMiu: Boolean,
        val launcher: IBarcodeScanningLauncher)
    class BarcodeScanResult(
        val isMiu: Boolean,
        val barcodeResult: String)

    override fun createIntent(context: Context, input: BarcodeScanInput): Intent {
        val intent = input.launcher.createIntent()
        if (input.isMiu) {
            intent.putExtra("metadata", "miu")
        }
        return intent
    }

    /**
     * resultCode is ignored; null is returned when there is no intent or no barcode result in it.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BarcodeScanResult? {
        if (intent != null) {
            // SDK 34 and later read the result through ApiCompat, and older releases through the
            // "barcodeResult" extra.
            val barcodeResult: BarcodeResult? = when (Build.VERSION.SDK_INT) {
                in Build.VERSION_CODES.UPSIDE_DOWN_CAKE..Int.MAX_VALUE -> ApiCompat.getBarcodeResult(intent) as BarcodeResult?
                else -> intent.getParcelableExtra("barcodeResult") as BarcodeResult?
            }
            // False when the extra is absent.
            val miu = "miu" == intent.getStringExtra("metadata")
            if (barcodeResult != null) {
                return BarcodeScanResult(miu, barcodeResult.printedBarcodeValue)
            } else {
                return null
            }
        }
        return null
    }
}
