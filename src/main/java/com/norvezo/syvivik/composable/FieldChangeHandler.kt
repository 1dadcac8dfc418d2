/*
 * Forwards each edited text value to the form dispatcher as a synchronous update of the asset's
 * customer name field.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

class FieldChangeHandler(private val viewModel: IFormActionDispatch) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.CustomerName, it)
    }
}
