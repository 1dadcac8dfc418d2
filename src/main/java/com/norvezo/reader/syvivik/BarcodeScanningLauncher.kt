/*
 * Adapts BarcodeScanContract to IBarcodeScanningLauncher. createIntent builds the scan intent from
 * the stored parameters, and parseResult hands the activity reply back to the same contract.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.norvezo.common.ReaderApplication
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import app.scanner.BarcodeScanContract

class BarcodeScanningLauncher(
    private val scannerFactory: BarcodeScanContract,
    private val parameters: BarcodeAnalysisParameters
) : IBarcodeScanningLauncher
{
    override fun createIntent(): Intent
    {
        // Uses the application context, so callers need not supply one.
        val appContext = ReaderApplication.getAppContext()
        return scannerFactory.createIntent(appContext, parameters)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String
    {
        // Gives only the printed barcode value.
        return scannerFactory.parseResult(resultCode, intent).printedBarcodeValue
    }
}
