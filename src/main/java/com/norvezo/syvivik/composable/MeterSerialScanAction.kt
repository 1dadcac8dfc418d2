/*
 * Adapts a form action dispatcher into a no-argument function that launches the meter serial
 * barcode scanner.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

private class MeterSerialScanAction(private val receiver: IFormActionDispatch) : () -> Unit {
    override fun invoke() = receiver.launchMeterSerialBarcodeScanner()
}
