package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.PhoneField
import com.norvezo.syvivik.viewmodel.SyviVikActions

internal class FieldModifyCallback(
    private val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Every edit is written to PhoneField through the synchronous path.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(PhoneField, it)
    }
}
