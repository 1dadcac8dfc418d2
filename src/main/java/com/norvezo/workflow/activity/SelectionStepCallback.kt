/*
 * Wraps a selection step as a one-argument callback chosen by kind: kind 0 tags a SemanticsScope
 * with the step id, and any other kind sends an option's selectionId as the update.
 */
package com.norvezo.workflow.activity

import com.norvezo.domain.ISelectOption
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.StepId
import com.norvezo.workflow.viewmodel.StepState

class SelectionStepCallback(
    private val selection: StepState.SelectionState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> (arg as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.SelectionWorkflowStep, StepId(selection.id))
            else -> {
                // A null arg sends a null id instead of throwing.
                selection.requestUpdate((arg as ISelectOption?)?.selectionId)
                Unit
            }
        }
    }

}
