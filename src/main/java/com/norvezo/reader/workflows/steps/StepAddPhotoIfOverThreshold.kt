/*
 * A photo is required only when consumption is at least 250000 or increasedConsumption is above
 * 2.0, with null counting as 0. So 249999 and 2.0 allow Next without a photo.
 */
package com.norvezo.reader.workflows.steps

import com.norvezo.reader.workflows.WorkflowStepParent

open class StepAddPhotoIfOverThreshold(parent: WorkflowStepParent):StepAddPhoto(parent) {

    override fun checkGoNextButton() {
        val overThreshold = (data.consumption ?: 0L) >= 250000L
        val doubledFlowRate = (data.increasedConsumption ?: 0.0) > 2.0
        canGoNext = photos.isNotEmpty() || (!overThreshold && !doubledFlowRate)
    }
}
