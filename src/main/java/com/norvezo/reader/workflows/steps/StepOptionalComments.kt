package com.norvezo.reader.workflows.steps

import com.norvezo.reader.workflows.WorkflowStepParent

/**
 * A step that allows the user to enter an optional comment.
 * The go next button is always enabled and the step can be progressed without the comment field being
 * populated.
 **/
open class StepOptionalComments(parent: WorkflowStepParent): StepEnterComments(parent) {

    /**
     * This overrides the parent's check so an empty comment never blocks going on.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }

}
