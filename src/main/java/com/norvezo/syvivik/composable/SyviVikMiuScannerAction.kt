/*
 * Adapts the dispatcher's meter MIU barcode scanner launch into a plain () -> Unit callback.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

internal class SyviVikMiuScannerAction(private val receiver: IFormActionDispatch) : () -> Unit {

    override operator fun invoke() = receiver.launchMeterMiuBarcodeScanner()
}
