/*
 * Builds launchers that open the optical barcode scanner and turn its result into the printed
 * barcode value. Each call configures one BarcodeAnalysisParameters and returns an anonymous
 * launcher that reuses it with a single BarcodeContract for every intent it creates.
 */
package com.norvezo.reader.syvivik

import android.content.Intent

import com.norvezo.common.ReaderApplication
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.api.BarcodeContract
import com.norvezo.opticalscanner.api.IBarcodePresenter
import com.norvezo.opticalscanner.api.IBarcodeSplitter
import com.norvezo.reader.utils.BarcodeSplitter

object BarcodeScanningModule {
    /**
     * When isMiu is true, scanning is limited to Data Matrix codes and results are split with
     * BarcodeSplitter; otherwise default parameters are used.
     */
    fun buildLauncher(isMiu: Boolean): IBarcodeScanningLauncher {
        val result = BarcodeContract()
        val parameters = BarcodeAnalysisParameters()
        if (isMiu) {
            parameters.withDataMatrixOnly()
            parameters.withBarcodeSplitting(BarcodeSplitter())
        }
        return object : IBarcodeScanningLauncher {
            override fun createIntent(): Intent =
                result.createIntent(ReaderApplication.getAppContext(), parameters)

            override fun parseResult(resultCode: Int, intent: Intent?): String =
                result.parseResult(resultCode, intent).printedBarcodeValue
        }
    }

    /**
     * Each non-null argument adds its step to the parameters. With both null the scanner gets the
     * same default parameters as the first overload with isMiu false.
     */
    fun buildLauncher(barcodePresenter: IBarcodePresenter?, barcodeSplitter: IBarcodeSplitter? = null): IBarcodeScanningLauncher {
        val result = BarcodeContract()
        val parameters = BarcodeAnalysisParameters()
        if (barcodePresenter != null) {
            parameters.withPreprocessing(barcodePresenter)
        }
        if (barcodeSplitter != null) {
            parameters.withBarcodeSplitting(barcodeSplitter)
        }
        return object : IBarcodeScanningLauncher {
            override fun createIntent(): Intent =
                result.createIntent(ReaderApplication.getAppContext(), parameters)

            override fun parseResult(resultCode: Int, intent: Intent?): String =
                result.parseResult(resultCode, intent).printedBarcodeValue
        }
    }
}
