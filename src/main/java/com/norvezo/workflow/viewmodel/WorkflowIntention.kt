/*
 * Defines the sealed set of workflow intentions: four singletons that carry no data, and one photo
 * class.
 */
package com.norvezo.workflow.viewmodel

import android.net.Uri

sealed class WorkflowIntention {
    data object Save : WorkflowIntention()

    data object Finish : WorkflowIntention()

    data object Cancel : WorkflowIntention()

    data object Previous : WorkflowIntention()

    /**
     * Bundles a step id, a photo Uri and a callback that takes a Uri.
     */
    class SavePhoto(val stepId: String, val uri: Uri, val continuation: (Uri) -> Unit) : WorkflowIntention()
}
