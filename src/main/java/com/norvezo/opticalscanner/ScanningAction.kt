/*
 * Action values for barcode scanning: a start command with the scanning area configuration,
 * lifecycle owner, extra use cases and a suspend output-transform provider, plus result, progress
 * and torch messages. The sealed hierarchy lets a `when` cover every case. Like the photo preview
 * action, the start command drops its owner once that lifecycle is destroyed.
 */
package com.norvezo.opticalscanner

import androidx.camera.core.UseCase
import androidx.camera.view.transform.OutputTransform
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame

sealed class ScanningAction {
    class BeginScanning(
        barcodeScanningAreaConfiguration: BarcodeScanningAreaConfiguration,
        lifecycleOwner: LifecycleOwner?,
        val otherUseCases: Array<UseCase>,
        val transformProvider: suspend () -> OutputTransform?,
    ) : ScanningAction(), DefaultLifecycleObserver {

        val barcodeScanningAreaConfiguration = barcodeScanningAreaConfiguration

        /**
         * Volatile so that other threads see the null written in onDestroy.
         */
        @Volatile
        var lifecycleOwner = lifecycleOwner

        init {
            // Drop the owner reference once its lifecycle is destroyed
            this.lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    this@BeginScanning.lifecycleOwner = null
                }
            })
        }
    }

    class ScanResultAction(val result: BarcodeAnalysisFrame) : ScanningAction()
    class ProgressUpdate(val progress: BarcodeAnalysisFrame) : ScanningAction()
    data class ToggleCameraTorch(val it: Boolean) : ScanningAction()
}
