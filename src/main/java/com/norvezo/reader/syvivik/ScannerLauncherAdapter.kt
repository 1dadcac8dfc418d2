/*
 * Adapts BarcodeScannerApi to IBarcodeScanningLauncher, creating scan intents with fixed analysis
 * parameters and returning the printed barcode value.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import barcodescanner.BarcodeScannerApi
import com.norvezo.common.ReaderApplication
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters

class ScannerLauncherAdapter(
    private val scanner: BarcodeScannerApi,
    private val analysisParameters: BarcodeAnalysisParameters)
    : IBarcodeScanningLauncher {

    override fun createIntent(): Intent {
        // Uses the application context, not one supplied by the caller.
        val context = ReaderApplication.getAppContext()
        return scanner.createIntent(context = context, analysisParameters = analysisParameters)
    }

    override fun parseResult(resultCode: Int, result: Intent?): String? {
        val barcodeResult = scanner.parseResult(resultCode, result)
        return barcodeResult.printedBarcodeValue
    }
}
