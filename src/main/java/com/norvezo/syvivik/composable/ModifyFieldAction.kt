/*
 * Text-change callback that writes each new value into the meter comment field through the
 * synchronous modify call.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikActions

class ModifyFieldAction(val viewModel: SyviVikActions) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.MeterComment, text)
    }
}
