/*
 * Turns workflow actions from the view model into effects on the activity: finishing it with a
 * result or a cancel, raising the completed flag, or starting image capture, gallery selection or
 * image editing through the launchers.
 */
package com.norvezo.workflow.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.norvezo.ui.launchers.ImageCaptureLaunchers
import com.norvezo.workflow.viewmodel.ShowCompletedState
import com.norvezo.workflow.viewmodel.WorkflowAction
import com.norvezo.workflow.viewmodel.WorkflowCancel
import kotlinx.coroutines.flow.FlowCollector

class WorkflowEventCollector(
    private val activity: WorkflowActivity,
    private val completedState: MutableState<Boolean>,
    private val launcher: ImageCaptureLaunchers
) : FlowCollector<WorkflowAction> {

    override suspend fun emit(value: WorkflowAction) {
        when (value) {
            is WorkflowAction.Completed -> {
                val resultIntent = Intent()
                resultIntent.putExtra("workflowResults", value.result)
                // Success uses RESULT_FIRST_USER, not RESULT_OK, so the caller must test that code
                // before reading the "workflowResults" extra.
                activity.setResult(Activity.RESULT_FIRST_USER, resultIntent)
                // The result is set first, and finish is skipped if the activity is already
                // closing, so a repeated action does not finish it twice.
                if (!activity.isFinishing) activity.finish()
            }
            WorkflowCancel -> {
                // Cancellation carries no data.
                activity.setResult(Activity.RESULT_CANCELED)
                if (!activity.isFinishing) activity.finish()
            }
            ShowCompletedState -> {
                // Only sets the flag passed in at construction; nothing here clears it.
                completedState.value = true
            }
            is WorkflowAction.PhotoRequest -> {
                val workflowPhotoIdentifier = value.workflowPhotoIdentifier
                if (value.selectFromGallery) {
                    launcher.launchSelectFromImageGallery(value.mid, workflowPhotoIdentifier)
                } else {
                    launcher.launchImageCapture(value.mid, workflowPhotoIdentifier)
                }
            }
            is WorkflowAction.EditImage -> {
                launcher.launchEditImage(value.localImageReference)
            }
            // The other actions are handled inside the view model and start nothing here.
            else -> Unit
        }
    }
}
