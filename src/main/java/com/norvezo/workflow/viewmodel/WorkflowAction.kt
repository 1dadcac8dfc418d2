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

    /** The workflow finished: its results as JSON, with a title, go back to the caller. */
    class Completed(val result: String, val title: String): WorkflowAction()

    /** Capture (or pick from the gallery) a photo for the step the identifier names. */
    class PhotoRequest(
        val mid: Int,
        val workflowPhotoIdentifier: WorkflowPhotoIdentifier,
        val selectFromGallery: Boolean,
    ): WorkflowAction()

    /** Open this photo in the editor. */
    class EditImage(val localImageReference: ILocalImage): WorkflowAction()
}
