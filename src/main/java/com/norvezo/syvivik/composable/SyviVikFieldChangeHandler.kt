/*
 * A text-change callback that writes each new value synchronously into the asset's meter comment
 * field.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

class SyviVikFieldChangeHandler(private val viewModel: IFormActionDispatch) :
    (String) -> Unit {

    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterComment, it)
    }
}
