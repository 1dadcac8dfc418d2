package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.MeterNoteField
import com.norvezo.syvivik.viewmodel.SyviVikActions

class FirstFieldTextUpdater(
    val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Each edit goes to MeterNoteField as typed, including empty text.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(MeterNoteField, it)
    }
}
