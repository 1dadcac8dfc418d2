/*
 * Copies a MAC string delivered by an activity result into the wizard view model's macAddressText,
 * ignoring empty results.
 */
package com.norvezo.reader.screens.transponders.wizard

import androidx.activity.result.ActivityResultCallback

internal class MacAddressResultHandler(
    private val activity: TransponderWizardActivity
) : ActivityResultCallback<String> {
    override fun onActivityResult(mac: String) {
        if (mac.isNotEmpty()) {
            activity.viewModel.macAddressText.value = mac
        }
    }
}
