/*
 * Launches the given scanner and reduces its result to the printed barcode text, never null.
 */
package app.launch.contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import app.compat.ApiCompat
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class PrintedBarcodeContract(val launcher: IBarcodeScanningLauncher) : ActivityResultContract<Unit, String>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return launcher.createIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        val barcodeResult: BarcodeResult? = when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.UPSIDE_DOWN_CAKE..Int.MAX_VALUE -> intent?.let { ApiCompat.getBarcodeResult(it) as BarcodeResult? }
            else -> intent?.getParcelableExtra("barcodeResult")
        }
        // A null intent or a missing barcode result gives an empty string; otherwise surrounding
        // whitespace is trimmed, so " 0123 " becomes "0123". resultCode is not consulted.
        return barcodeResult?.printedBarcodeValue.orEmpty().trim()
    }
}
