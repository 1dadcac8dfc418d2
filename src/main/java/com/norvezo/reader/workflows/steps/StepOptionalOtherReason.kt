package com.norvezo.reader.workflows.steps

import com.norvezo.reader.workflows.WorkflowStepParent

/**
 * A step that allows the user to enter an optional free text reason.
 * The go next button is always enabled and the step can be progressed with or without the reason
 * field being populated.
 **/
class StepOptionalOtherReason(parent: WorkflowStepParent): StepEnterOtherReason(parent) {

    /**
     * This overrides the parent's check so an empty reason never blocks going on.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }
}
