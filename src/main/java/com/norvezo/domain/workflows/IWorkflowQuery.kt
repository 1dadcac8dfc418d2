package com.norvezo.domain.workflows

interface IWorkflowQuery : IFlagQuery {
    /**
     * The choice made at this step, or null when none is made (yet).
     */
    fun supplyChoice(workflowStep: WorkflowStep): Choice?
}
