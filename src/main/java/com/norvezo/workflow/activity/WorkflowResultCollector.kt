/*
 * Maps each WorkflowEvent2 from a flow to an effect on the host activity: setting a result and
 * finishing it, raising the shared pending flag, or starting an image action through the
 * PhotoLauncher.
 */
package com.norvezo.workflow.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.imagepicker.PhotoLauncher
import com.norvezo.workflow.viewmodel.Cancelled
import com.norvezo.workflow.viewmodel.Refreshed
import com.norvezo.workflow.viewmodel.WorkflowEvent2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles workflow events: finishes the activity (cancelled or with results),
 * flags a refresh, or launches image editing, capture or gallery selection.
 */
class WorkflowResultCollector(
    private val activity: WorkflowActivity,
    private val pendingState: MutableState<Boolean>,
    private val launcher: PhotoLauncher,
) : FlowCollector<WorkflowEvent2> {
    override suspend fun emit(value: WorkflowEvent2) {
        when (value) {
            Cancelled -> {
                activity.setResult(Activity.RESULT_CANCELED)
                // The isFinishing check stops a later terminal event from calling finish again
                // once the activity is already closing.
                if (!activity.isFinishing) activity.finish()
            }

            is WorkflowEvent2.FinishWithResult -> {
                val result = Intent()
                result.putExtra("workflowResults", value.result)
                // RESULT_FIRST_USER rather than RESULT_CANCELED tells the caller that a finished
                // workflow's results are in the workflowResults extra.
                activity.setResult(Activity.RESULT_FIRST_USER, result)
                if (!activity.isFinishing) activity.finish()
            }

            Refreshed -> {
                // Only ever sets true; nothing here clears the flag.
                pendingState.value = true
            }

            is WorkflowEvent2.EditImage -> {
                launcher.launchEditImage(value.localImageReference)
            }

            is WorkflowEvent2.CaptureImage -> {
                val captureIdentifier = value.workflowPhotoIdentifier
                // The same mid and identifier go to either the camera or the gallery picker,
                // chosen by selectFromGallery.
                if (!value.selectFromGallery) {
                    launcher.launchImageCapture(value.mid, captureIdentifier)
                } else {
                    launcher.launchSelectFromImageGallery(value.mid, captureIdentifier)
                }
            }
        }
    }
}
