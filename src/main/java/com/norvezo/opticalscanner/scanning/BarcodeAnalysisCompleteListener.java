/*
 * Hands a finished task back to the barcode analysis flow. The constructor captures the scanning
 * session, the camera image and the coroutine producer scope, and onComplete passes all three,
 * plus the completed task, to a static helper of the flow's lambda class.
 */
package com.norvezo.opticalscanner.scanning;

import androidx.camera.core.y0_2;

import kotlinx.coroutines.channels.ProducerScope;

import tasks.TaskCompletionCallback;
import tasks.TaskResult;

public final class BarcodeAnalysisCompleteListener implements TaskCompletionCallback {
    public BarcodeAnalysisCompleteListener(BarcodeScanningSession session, ProducerScope producerScope, y0_2 image) {
        this.session = session;
        this.image = image;
        this.producerScope = producerScope;
    }

    @Override
    public final void onComplete(TaskResult task) {
        BarcodeScanningSession$barcodeAnalysisFlow$1.barcodeAnalysisFlow$lambda$3$lambda$0(session, image, producerScope, task);
    }

    public final ProducerScope producerScope;
    public final y0_2 image;
    public final BarcodeScanningSession session;
}
