/*
 * Pairs a trigger id and a completion flag with the workflow arguments, and derives from them
 * whether a real workflow matched and whether it still needs action. The companion factories build
 * the three kinds of match: matched, missing and not applicable.
 */
package com.norvezo.domain.workflows

data class WorkflowMatch(
    val workflowArgs: WorkflowArgs,
    val isCompleted: Boolean,
    val triggerId: String
) {
    /**
     * Same test as isMatchedAndValid plus not completed, so a matched workflow with steps that is
     * already completed gives false.
     */
    val requiresAction: Boolean
        get() =
            !workflowArgs.isMissing()
                    && !isCompleted
                    && !workflowArgs.isNotApplicable()
                    && workflowArgs.workflowSteps.isNotEmpty()

    fun isMatchedAndValid() = !workflowArgs.isMissing()
            && !workflowArgs.isNotApplicable()
            && workflowArgs.workflowSteps.isNotEmpty()

    fun isMissingOrNotApplicable(): Boolean = workflowArgs.isMissing() || workflowArgs.isNotApplicable()

    companion object {
        fun matchedWorkflow(
            triggerId: String,
            isCompleted: Boolean,
            workflowArgs: WorkflowArgs
        ): WorkflowMatch =
            WorkflowMatch(
                workflowArgs = workflowArgs,
                isCompleted = isCompleted,
                triggerId = triggerId
            )

        // Copies the missing placeholder but keeps the given properties, so callers can still read
        // them.
        fun missingWorkflow(triggerId: String, workflowProperties: WorkflowProperties): WorkflowMatch =
            WorkflowMatch(
                workflowArgs = WorkflowArgs.missing.copy(
                    workflowProperties = workflowProperties
                ),
                isCompleted = false,
                triggerId = triggerId
            )

        // The trigger id is empty because no trigger applies.
        fun notApplicableWorkflow(): WorkflowMatch = WorkflowMatch(
            triggerId = "",
            workflowArgs = WorkflowArgs.notApplicable,
            isCompleted = false,
        )
    }
}
