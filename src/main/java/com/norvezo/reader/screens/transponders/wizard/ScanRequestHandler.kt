/*
 * Function object whose behaviour is chosen by kind. With kind 0, receiver is a
 * TransponderWizardActivity and param is a request: "Start" or "Stop" starts or stops its
 * bleScanner, and any other string does nothing. Any other kind calls onMacAddressSwitchToggled on
 * a TransponderWizardViewModel receiver and ignores param.
 */
package com.norvezo.reader.screens.transponders.wizard

import com.norvezo.reader.R

class ScanRequestHandler(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                // A receiver or param of another type throws ClassCastException here.
                val request = param as String
                val activity = receiver as TransponderWizardActivity
                val scanner = activity.bleScanner
                if (scanner != null) {
                    if (request == "Start") {
                        TransponderWizardActivity.LOG.debug("Starting BLE scan receiver")
                        activity.bleScanner!!.startScan()
                    } else if (request == "Stop") {
                        TransponderWizardActivity.LOG.debug("Stopping BLE scan receiver")
                        activity.bleScanner!!.stopScan()
                    }
                } else {
                    // With no scanner, both requests, "Stop" included, are reported as a
                    // missing-permission failure and then as finished.
                    TransponderWizardActivity.LOG.warn("Cannot handle scan request '$request', bleScanReceiver is null (BLUETOOTH_CONNECT permission not granted?)")
                    activity.viewModel.onScanFailed(activity.getString(R.string.msgBluetoothPermissionRequired))
                    activity.viewModel.onScanFinished()
                }
            }
            else -> {
                (receiver as TransponderWizardViewModel).onMacAddressSwitchToggled()
            }
        }
    }
}
