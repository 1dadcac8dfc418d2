package com.norvezo.workflow.viewmodel

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult

/**
 * What the workflow screen asks its view model to do. Previous, Save and PhotoCaptureCancelled
 * (their own files) and the exit and submit requests below carry nothing; the photo actions carry
 * their payload.
 */
sealed class IgnoredAction {
    /** A new photo came back from capture and review, to be saved for the current step. */
    class PhotoCompletedAction(val reviewNewPhotoResult: ReviewNewPhotoResult) : IgnoredAction()

    /** An existing photo came back from the editor, changed or deleted. */
    class EditPhotoResultAction(val editPhotoResult: EditPhotoResult) : IgnoredAction()

    /** The step with this id asks for a photo. */
    class PhotoRequestAction(val stepId: String) : IgnoredAction()

    /** A photo of a step is opened in the editor. */
    class EditImageAction(val localImageReference: ILocalImage) : IgnoredAction()
}

/** Leave the workflow; asks first when answers were given. */
data object ExitAction : IgnoredAction()

/** The user confirmed leaving the workflow without saving. */
data object ConfirmExitAction : IgnoredAction()

/** Send the answers of a completed workflow back to the caller. */
data object SubmitResultsAction : IgnoredAction()

/** Takes the workflow screen's actions. */
interface ActionDispatcher {
    fun dispatch(action: IgnoredAction)
}
