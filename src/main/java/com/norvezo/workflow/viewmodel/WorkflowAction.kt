package com.norvezo.workflow.viewmodel

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult

/**
 * Photo actions carry their payload. Previous, Save, Finish and Cancel are data objects and need
 * none.
 */
sealed class WorkflowAction {
    class BeginEditingPhoto(
        val localImageReference: ILocalImage,
    ): WorkflowAction()

    /**
     * stepId names the step the captured image is attached to.
     */
    class CaptureImage(
        val stepId: String
    ): WorkflowAction()

    class WriteEditPhotoResult(
        val editPhotoResult: EditPhotoResult,
    ): WorkflowAction()

    class CreatePhotoFromResult(
        val reviewNewPhotoResult: ReviewNewPhotoResult
    ): WorkflowAction()

    data object Previous: WorkflowAction()

    data object Save: WorkflowAction()

    data object Finish: WorkflowAction()

    data object Cancel: WorkflowAction()
}
