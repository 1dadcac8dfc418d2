package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingFieldModifier

/**
 * Same adapter shape as the serial action, but launches the MIU barcode scanner.
 */
internal class SyviVikMiuScannerAction(private val receiver: MeterReadingFieldModifier) : () -> Unit {

    override operator fun invoke() = receiver.launchMeterMiuBarcodeScanner()
}
