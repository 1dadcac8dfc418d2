package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.SequenceField

class SurveyFieldUpdater(
    val viewModel: SyviVikDispatcher,
) : (String) -> Unit {
    /**
     * Writes each new text straight into SequenceField through the synchronous update.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SequenceField, it)
    }
}
