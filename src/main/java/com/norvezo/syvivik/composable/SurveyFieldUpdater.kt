package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher

class SurveyFieldUpdater(
    val viewModel: SyviVikDispatcher,
) : (String) -> Unit {
    /**
     * Writes each new text straight into SyviVikField.AssetField.CorrectedSequence through the synchronous update.
     */
    override fun invoke(it: String) {
        viewModel.synchronouslyModifyField(SyviVikField.AssetField.CorrectedSequence, it)
    }
}
