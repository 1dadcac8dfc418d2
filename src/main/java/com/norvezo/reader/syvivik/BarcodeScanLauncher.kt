/*
 * Adapts the scanner library to the app's launcher interface. The launch intent is built from the
 * application context and the analysis parameters fixed at construction. A scan result is reduced
 * to its printed barcode value, which may be null.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import app.scanner.BarcodeScannerApi
import com.norvezo.common.ReaderApplication
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters

class BarcodeScanLauncher(
    private val scanner: BarcodeScannerApi,
    private val analysisParameters: BarcodeAnalysisParameters
) : IBarcodeScanningLauncher {
    override fun createIntent(): Intent {
        return scanner.createIntent(ReaderApplication.getAppContext(), analysisParameters)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return scanner.parseResult(resultCode, intent).printedBarcodeValue
    }
}
