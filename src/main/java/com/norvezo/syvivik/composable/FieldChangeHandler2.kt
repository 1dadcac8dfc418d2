package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch

/**
 * Every text change is written into SyviVikField.AssetField.CustomerName via synchronouslyModifyField.
 */
class FieldChangeHandler2(val viewModel: IFormActionDispatch) : (String) -> Unit {
    override fun invoke(it: String) {
        this.viewModel.synchronouslyModifyField(SyviVikField.AssetField.CustomerName, it)
    }
}
