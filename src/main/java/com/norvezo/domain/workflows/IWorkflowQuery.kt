package com.norvezo.domain.workflows

interface IWorkflowQuery : IFlagQuery {
    /**
     * The non-null return type means a Choice must always be supplied.
     */
    fun supplyChoice(workflowStep: WorkflowStep): Choice
}
