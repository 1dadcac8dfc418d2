/*
 * Closed hierarchy of workflow events: the nested classes carry an edit result, a review result,
 * an added image or a chosen step id, and the singleton events here carry nothing.
 */
package com.norvezo.workflow.viewmodel

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult

sealed class WorkflowEvent {
    class PhotoEdited(val editPhotoResult: EditPhotoResult): WorkflowEvent()
    class PhotoReviewed(val reviewNewPhotoResult: ReviewNewPhotoResult): WorkflowEvent()
    class PhotoAdded(val localImageReference: ILocalImage): WorkflowEvent()
    class StepChosen(val stepId: String): WorkflowEvent()
}
