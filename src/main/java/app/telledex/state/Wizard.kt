package app.telledex.state

import com.norvezo.reader.workflows.WorkflowStep2
import com.norvezo.reader.workflows.WorkflowWizard

/**
 * Owner of wizard steps: the wizard itself or a parent step. Steps report list changes up through
 * it, and read the wizard they belong to from it.
 */
interface Wizard {
    fun stepsChanged(workflowStep: WorkflowStep2)

    val wizard: WorkflowWizard

    val parentStep: WorkflowStep2?
}
