package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * caseIndex picks the action, and arg must have that case's type or the cast throws. Any index
 * other than 0, 1 or 2 selects the reset-history branch.
 */
class LorsaRelCallback(private val viewModel: LorsaRelViewModel, private val caseIndex: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // A photo is only saved when the review produced a result
                (arg as ReviewNewPhotoResult?)?.let { viewModel.savePhoto(it) }
                Unit
            }
            1 -> {
                (arg as SemanticsScope).addSemanticsKeyValue(
                    SemanticsKeys.LorsaRelTamperIndexLabel,
                    viewModel.tamperIndex
                )
            }
            2 -> {
                viewModel.updateCorrectedIndex(
                    arg as String
                )
            }
            else -> {
                // No selection, or a selectionId that is not numeric, falls back to 0.
                viewModel.updateResetHistorySelection(
                    (arg as ISelectOption?)?.selectionId?.toIntOrNull() ?: 0
                )
            }
        }
    }
}
