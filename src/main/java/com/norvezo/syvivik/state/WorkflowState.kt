/*
 * Keeps the validation workflows that are still required and the current workflow results as
 * mutable flows.
 */
package com.norvezo.syvivik.state

import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.domain.workflows.WorkflowResults
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.domain.workflows.WorkflowArgs
import kotlinx.collections.immutable.ImmutableList

data class WorkflowState(
    val requiredValidationWorkflows: MutableStateFlow<ImmutableList<WorkflowArgs>>,
    val results: MutableStateFlow<WorkflowResults>
) {
    fun isContentEmpty() = results.value.results.isEmpty()
    /**
     * Reads the flow's current value at call time, so a later results update can change the
     * answer.
     */
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm) = lastSubmittedForm.workflowResults != results.value
}
