package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikActions

class FirstFieldTextUpdater(
    val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Each edit goes to SyviVikField.AssetField.NoteOne as typed, including empty text.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.NoteOne, it)
    }
}
