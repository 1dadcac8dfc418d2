/*
 * Answers the domain's IWorkflowQuery from a WorkflowSession. A step's choice comes from the
 * session's selection states, with null for steps that are not selections. Both flag filters are
 * answered by the session's shared WorkflowTaskFlags, so they reflect the counts at the moment of
 * the call.
 */
package com.norvezo.workflow.viewmodel

import com.norvezo.domain.workflows.Choice
import com.norvezo.domain.workflows.IWorkflowQuery
import com.norvezo.domain.workflows.WorkflowStep

class WorkflowQueryAdapter(private val session: WorkflowSession) : IWorkflowQuery {
    override fun supplyChoice(workflowStep: WorkflowStep): Choice? {
        return session.findChoice(workflowStep)
    }

    override fun evaluateChoiceFlagFilter(choice: Choice): Boolean {
        return session.flags.evaluateChoiceFlagFilter(choice)
    }

    override fun evaluateStepFlagFilter(step: WorkflowStep): Boolean {
        return session.flags.evaluateStepFlagFilter(step)
    }
}
