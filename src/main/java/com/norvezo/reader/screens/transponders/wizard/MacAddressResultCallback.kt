/*
 * Copies a non-empty activity result string into the view model's macAddressText; an empty result
 * leaves the field unchanged.
 */
package com.norvezo.reader.screens.transponders.wizard

import androidx.activity.result.ActivityResultCallback

class MacAddressResultCallback(private val activity: TransponderWizardActivity) : ActivityResultCallback<String> {
    override fun onActivityResult(result: String) {
        if (result.isNotEmpty()) {
            activity.viewModel.macAddressText.value = result
        }
    }
}
