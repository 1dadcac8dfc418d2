package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikActions

internal class FieldModifyCallback(
    private val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Every edit is written to SyviVikField.AssetField.Phone through the synchronous path.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.Phone, it)
    }
}
