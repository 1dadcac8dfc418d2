/*
 * Adapts SyviVikActions into a no-argument callback that launches the meter MIU barcode scanner.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikActions

private class MiuBarcodeScannerRef(
  private val receiver: SyviVikActions,
) : () -> Unit {

  override operator fun invoke() {
    receiver.launchMeterMiuBarcodeScanner()
  }
}
