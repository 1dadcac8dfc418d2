/*
 * Wraps a barcode-scanning launcher as an activity-result contract. createIntent takes the
 * launcher's intent and, when isMiu is set, tags it with a "metadata" extra of "miu". parseResult
 * reads that tag back from the returned intent, together with the parcelable barcode result.
 */
package com.norvezo.syvivik.contracts

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.activity.BarcodeResult

class AssetFormBarcodeScanningContract : ActivityResultContract<AssetFormBarcodeScanningContract.Input, AssetFormBarcodeScanningContract.Output?>(){
    class Input(val isMiu: Boolean, val launcher: IBarcodeScanningLauncher)

    class Output(val isMiu: Boolean, val barcodeResult: String)

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = input.launcher.createIntent()
        if(input.isMiu) {
            intent.putExtra("metadata", "miu")
        }
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Output?
    {
        if(intent==null) {
            return null
        }
        // The typed getParcelableExtra overload runs only when SDK_INT is above TIRAMISU; TIRAMISU
        // itself and lower use the untyped call.
        val barcodeResult: BarcodeResult? =  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
             intent.getParcelableExtra("barcodeResult", BarcodeResult::class.java)
        else
             intent.getParcelableExtra("barcodeResult")
        val isMiuData = intent.getStringExtra("metadata") == "miu"
        // A null intent or a missing "barcodeResult" extra yields null, and resultCode is never
        // consulted.
        return barcodeResult?.let {
            Output(isMiuData, it.printedBarcodeValue)
        }
    }
}
