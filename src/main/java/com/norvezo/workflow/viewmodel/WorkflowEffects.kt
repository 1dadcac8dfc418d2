/*
 * Effects for cancelling, saving a result with its title, capturing an image for a workflow photo,
 * or editing a local image.
 */
package com.norvezo.workflow.viewmodel

import com.norvezo.domain.ILocalImage

/**
 * Being sealed lets a when over these effects be exhaustive without an else branch.
 */
sealed class WorkflowEffects {
    data object Cancel : WorkflowEffects()
    data class Save(val result: String, val title: String) : WorkflowEffects()
    data class CaptureImage(val mid: Int, val workflowPhotoIdentifier: WorkflowPhotoIdentifier, val selectFromGallery: Boolean) : WorkflowEffects()
    data class EditImage(val localImageReference: ILocalImage) : WorkflowEffects()
}
