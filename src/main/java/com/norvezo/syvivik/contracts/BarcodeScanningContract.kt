/*
 * Adapts a barcode-scanning launcher to an activity-result contract that takes no input and
 * returns the scanned printed value as a trimmed string.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class BarcodeScanningContract (val launcher: IBarcodeScanningLauncher) : ActivityResultContract<Unit, String>(){

    override fun createIntent(context: Context, input: Unit): Intent {
        return launcher.createIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String
    {
        // A null intent or a missing extra gives "", and resultCode is ignored, so callers see a
        // cancelled scan as an empty string.
        return (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
            intent?.getParcelableExtra("barcodeResult", BarcodeResult::class.java)
        else
            intent?.getParcelableExtra<BarcodeResult>("barcodeResult"))?.printedBarcodeValue.orEmpty().trim()
    }
}
