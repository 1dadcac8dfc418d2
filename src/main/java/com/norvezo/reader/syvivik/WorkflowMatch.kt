/*
 * Pairs workflow arguments with a completion flag and the id of what triggered them, and decides
 * whether the user still has work to do. The companion factories build the three cases: not
 * applicable, missing and matched.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.workflow.api.WorkflowArgs

data class WorkflowMatch(
    val workflowArgs: WorkflowArgs,
    val isCompleted: Boolean,
    val triggerId: String,
) {
    fun isMissing(): Boolean = workflowArgs.isMissing()
    /**
     * True only when the args are neither missing nor not applicable, the workflow isn't completed
     * and it has at least one step. For example, a matched, uncompleted workflow with zero steps
     * needs no action.
     */
    val requiresAction: Boolean
        get() = !workflowArgs.isMissing() && !isCompleted &&
            !workflowArgs.isNotApplicable() &&
            workflowArgs.workflowSteps.isNotEmpty()

    companion object {
        // Uses an empty trigger id, since no trigger applies.
        fun notApplicableWorkflow() = WorkflowMatch(
            workflowArgs = WorkflowArgs.notApplicable,
            isCompleted = false,
            triggerId = "",
        )

        // Copies the shared missing template and replaces only its properties with the caller's.
        fun missingWorkflow(triggerId: String, workflowProperties: WorkflowProperties) = WorkflowMatch(
            workflowArgs = WorkflowArgs.missing.copy(workflowProperties = workflowProperties),
            isCompleted = false,
            triggerId = triggerId,
        )

        fun matchedWorkflow(triggerId: String, isCompleted: Boolean, workflowArgs: WorkflowArgs) =
            WorkflowMatch(
                workflowArgs = workflowArgs,
                isCompleted = isCompleted,
                triggerId = triggerId,
            )
    }
}
