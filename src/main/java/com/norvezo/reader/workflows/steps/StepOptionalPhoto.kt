package com.norvezo.reader.workflows.steps

import com.norvezo.reader.workflows.WorkflowStepParent

/**
 * A step that allows the user to record an optional photo.
 * The go next button is always enabled and the step can be progressed without a photo being added.
 **/
class StepOptionalPhoto(parent: WorkflowStepParent): StepAddPhoto(parent) {

    /**
     * This overrides the parent's check so a missing photo never blocks going on.
     */
    override fun checkGoNextButton() {
        canGoNext = true
    }
}
