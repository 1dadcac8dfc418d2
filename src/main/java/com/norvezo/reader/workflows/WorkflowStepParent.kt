/*
 * Contract for owners of steps: wizard access, enclosing step, change notices.
 */
package com.norvezo.reader.workflows

interface WorkflowStepParent {
    fun stepsChanged(workflowStep: WorkflowStep)

    val wizard: WorkflowWizard

    val parentStep : WorkflowStep?
}
