/*
 * Writes each received string to the dispatcher as the new CorrectedSequence asset field value,
 * through its synchronous modify call.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

internal class FieldUpdateHandler(val viewModel: IFormActionDispatch) : (String) -> Unit {
    override operator fun invoke(value: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.CorrectedSequence, value)
    }
}
