/*
 * Launches a barcode scan through an injected launcher and turns the returned intent into the
 * printed value plus the isMiu flag, which travels as the metadata extra.
 */
package ixlatix

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class BarcodeScanContract : ActivityResultContract<BarcodeScanContract.BarcodeScanInput, BarcodeScanContract.BarcodeScanOutput?>() {
    override fun createIntent(context: Context, input: BarcodeScanInput): Intent {
        val intent = input.launcher.createIntent()
        // The flag can only be read back in parseResult if the scanning activity returns this
        // extra.
        if(input.isMiu)
            intent.putExtra("metadata","miu")
        return intent
    }

    /**
     * resultCode is ignored; a null intent or a missing barcodeResult parcelable yields null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BarcodeScanOutput? {
        if (intent != null) {
            // The typed getParcelableExtra is used only above TIRAMISU; older releases use the
            // deprecated untyped call.
            val barcodeResult: BarcodeResult? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("barcodeResult", BarcodeResult::class.java)
            } else @Suppress("deprecation") {
                intent.getParcelableExtra("barcodeResult")
            }
            val mode = intent.getStringExtra("metadata")
            if (barcodeResult != null)
                return BarcodeScanOutput("miu"==mode,barcodeResult.printedBarcodeValue)
        }
        return null
    }

    class BarcodeScanInput (val isMiu : Boolean,val launcher: IBarcodeScanningLauncher)
    class BarcodeScanOutput(val isMiu : Boolean,val barcodeResult: String)
}
