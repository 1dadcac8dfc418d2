package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikActions
import com.norvezo.syvivik.viewmodel.What3WordsField

class SecondFieldTextUpdater(
    val viewModel: SyviVikActions,
) : (String) -> Unit {
    /**
     * Each edit goes to What3WordsField as typed, including empty text.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(What3WordsField, it)
    }
}
