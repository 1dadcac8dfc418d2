package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingFieldModifier

/**
 * Every text change is written into SyviVikField.AssetField.CustomerName via synchronouslyModifyField.
 */
class FieldChangeHandler2(val viewModel: MeterReadingFieldModifier) : (String) -> Unit {
    override fun invoke(it: String) {
        this.viewModel.synchronouslyModifyField(SyviVikField.AssetField.CustomerName, it)
    }
}
