package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikActions
import com.norvezo.syvivik.viewmodel.SequenceField

class ThirdFieldTextUpdater(
    val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Each edit goes to SequenceField as typed, including empty text.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SequenceField, it)
    }
}
