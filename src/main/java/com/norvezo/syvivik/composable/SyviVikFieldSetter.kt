/*
 * Sends each string it receives to the dispatcher as the new corrected meter serial, using
 * synchronouslyModifyField.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

class SyviVikFieldSetter(
    private val viewModel: IFormActionDispatch
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        viewModel.synchronouslyModifyField(
            SyviVikField.AssetField.CorrectedMeterSerial,
            it
        )
    }
}
