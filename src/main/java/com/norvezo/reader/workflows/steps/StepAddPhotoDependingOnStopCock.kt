/*
 * A photo is required unless stopCockSighted is exactly false; a null value still requires a
 * photo.
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.reader.workflows.WorkflowStepParent

open class StepAddPhotoDependingOnStopCock(parent: WorkflowStepParent):StepAddPhoto(parent) {

    override fun checkGoNextButton() {
        val stopCockOn = data.stopCockSighted == false // beware could be null
        val hasPhoto = photos.isNotEmpty()
        canGoNext = hasPhoto || stopCockOn
    }
}
