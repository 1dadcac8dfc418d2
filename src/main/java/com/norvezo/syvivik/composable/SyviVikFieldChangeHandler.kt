package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingFieldModifier

class SyviVikFieldChangeHandler(private val viewModel: MeterReadingFieldModifier) :
    (String) -> Unit {

    /**
     * Each change is passed on unchanged and synchronously as a meter comment edit.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterComment, it)
    }
}
