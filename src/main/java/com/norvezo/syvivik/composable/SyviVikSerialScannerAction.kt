/*
 * Exposes the dispatcher's meter serial barcode scanner launch as a () -> Unit callback.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

internal class SyviVikSerialScannerAction(private val receiver: IFormActionDispatch) : () -> Unit {

    override operator fun invoke() = receiver.launchMeterSerialBarcodeScanner()
}
