/*
 * Adapts SyviVikActions into a no-argument callback; each invoke launches the meter serial barcode
 * scanner.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikActions

private class SerialBarcodeScannerRef(
  private val receiver: SyviVikActions,
) : () -> Unit {

  override operator fun invoke() {
    receiver.launchMeterSerialBarcodeScanner()
  }
}
