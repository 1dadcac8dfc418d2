/*
 * Launches the injected barcode scanner and returns the printed barcode value as a non-null
 * string.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class BarcodeValueContract(val launcher: IBarcodeScanningLauncher) : ActivityResultContract<Unit, String>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return launcher.createIntent()
    }

    /**
     * resultCode is ignored; a missing intent or parcelable gives an empty string, and surrounding
     * whitespace is trimmed, so " 12345 " becomes "12345".
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        val barcodeResult: BarcodeResult? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            if(intent!=null) intent.getParcelableExtra("barcodeResult", BarcodeResult::class.java) else null
        } else @Suppress("deprecation") {
            if(intent!=null) intent.getParcelableExtra("barcodeResult") else null
        }
        return (barcodeResult?.printedBarcodeValue ?: "").trim()
    }
}
