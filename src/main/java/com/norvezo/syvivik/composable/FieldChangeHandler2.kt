package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.CustomerNameField
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier

/**
 * Every text change is written into CustomerNameField via synchronouslyModifyField.
 */
class FieldChangeHandler2(val viewModel: MeterReadingFieldModifier) : (String) -> Unit {
    override fun invoke(it: String) {
        this.viewModel.synchronouslyModifyField(CustomerNameField, it)
    }
}
