/*
 * Builds IBarcodeScanningLauncher instances. Each overload creates a fresh BarcodeScanContract and
 * BarcodeAnalysisParameters, applies options to the parameters, and wraps both in a
 * BarcodeScanningLauncher.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.opticalscanner.api.BarcodeAnalysisParameters
import com.norvezo.opticalscanner.api.IBarcodePresenter
import com.norvezo.opticalscanner.api.IBarcodeSplitter
import com.norvezo.reader.utils.BarcodeSplitter
import app.scanner.BarcodeScanContract

object BarcodeLauncherFactory
{
    fun buildLauncher(isMatrixOnly: Boolean): IBarcodeScanningLauncher
    {
        val factory = BarcodeScanContract()
        val parameters = BarcodeAnalysisParameters()
        // When isMatrixOnly is false, the parameters are passed on with no options applied. When
        // it is true, the data-matrix-only option and a new BarcodeSplitter are added.
        if(isMatrixOnly)
        {
            parameters.withDataMatrixOnly()
            parameters.withBarcodeSplitting(BarcodeSplitter())
        }

        return BarcodeScanningLauncher(factory, parameters)
    }

    fun buildLauncher(barcodePresenter: IBarcodePresenter?, barcodeSplitter: IBarcodeSplitter? = null): IBarcodeScanningLauncher
    {
        val factory = BarcodeScanContract()
        val parameters = BarcodeAnalysisParameters()
        // Each option is applied only when its argument is non-null, so two nulls give default
        // parameters.
        if(barcodePresenter != null)
            parameters.withPreprocessing(barcodePresenter)
        if(barcodeSplitter != null)
            parameters.withBarcodeSplitting(barcodeSplitter)
        return BarcodeScanningLauncher(factory, parameters)
    }
}
