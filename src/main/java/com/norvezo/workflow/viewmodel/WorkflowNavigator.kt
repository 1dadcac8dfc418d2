/*
 * Moves through an ordered list of workflow sessions, keeping an index to the current one and
 * passing step navigation to it. The getters read the current session and fall back to defaults
 * when the list is empty. Photo events go to the session whose workflow id, entity key and value
 * match, whichever session is current. previous and requestSave move within a session first and
 * change the index only at session boundaries. build sorts the args before creating the sessions,
 * so WorkflowArgs ordering sets the visit order.
 */
package com.norvezo.workflow.viewmodel

import android.content.Context
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.workflow.api.IWorkflowsService

class WorkflowNavigator(private val workflows: List<WorkflowSession>) {

    /**
     * Only previous and requestSave change this, and only when the target session exists, so it
     * stays in range for a non-empty list.
     */
    private var currentIndex = 0
    private val currentWorkflow: WorkflowSession? get() = workflows.getOrNull(currentIndex)

    fun currentWorkflowId() = currentWorkflow?.workflowId ?: -1
    fun currentWorkflowStepState() = currentWorkflow?.currentStepState()

    val entityIdKey get() = currentWorkflow?.entityIdKey ?: ""
    val entityIdValue get() = currentWorkflow?.entityIdValue ?: Int.MIN_VALUE
    val entityTitle get() = currentWorkflow?.entityTitle ?: ""
    val shouldRedactEntitySubtitle: Boolean get() = currentWorkflow?.redactEntitySubtitle ?: false

    val workflowSubtitle get() = currentWorkflow?.workflowSubtitle ?: ""
    val workflowTitle get() = currentWorkflow?.workflowTitle ?: ""

    /**
     * True only on the first step of the first session.
     */
    val isAtFirst: Boolean get() {
        return (currentWorkflow?.isAtFirstStep ?: false) && (currentIndex == 0)
    }

    /**
     * An earlier completed session does not count; only the last session finishing makes this
     * true.
     */
    val isCompleted: Boolean get() {
        return (currentWorkflow?.isCompleted ?: false) && currentIndex == workflows.lastIndex
    }
    var hasEverProceeded = false
        private set

    /**
     * Uses the first matching session and throws if none matches.
     */
    fun onStepPhotoAdded(photoIdentifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        val workflow = workflows.firstOrNull {
            it.workflowId == photoIdentifier.workflowId &&
            it.entityIdKey == photoIdentifier.idKey &&
            it.entityIdValue == photoIdentifier.idValue
        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${photoIdentifier.workflowId}")

        workflow.appendPhotoToStep(photoIdentifier.stepId, localImage)
    }

    fun onStepPhotoDeleted(photoIdentifier: WorkflowPhotoIdentifier, photoId: Long) {
        val workflow = workflows.firstOrNull {
            it.workflowId == photoIdentifier.workflowId &&
                    it.entityIdKey == photoIdentifier.idKey &&
                    it.entityIdValue == photoIdentifier.idValue
        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${photoIdentifier.workflowId}")

        workflow.removePhotoFromStep(photoIdentifier.stepId, photoId)
    }

    fun onStepPhotoEdited(photoIdentifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        val workflow = workflows.firstOrNull {
                            it.workflowId == photoIdentifier.workflowId &&
                            it.entityIdKey == photoIdentifier.idKey &&
                            it.entityIdValue == photoIdentifier.idValue
                        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${photoIdentifier.workflowId}")

        workflow.editPhotoDetailsOnStep(photoIdentifier.stepId, localImage)
    }

    fun workflowResults() = workflows.map { it.currentResults() }

    /**
     * Crossing back a session returns that session's current step unchanged, without calling
     * toPrevious on it. At the first step of the first session, toPrevious is still called. The
     * flag is true only while on the last session. Returns null when the list is empty.
     */
    fun previous(): StepState? {
        val current = workflows.getOrNull(currentIndex)
        if (current != null) {
            if (current.isAtFirstStep) {
                val target = workflows.getOrNull(currentIndex - 1)
                if (target != null) {
                    currentIndex -= 1
                    return target.currentStepState()
                }
            }

            current.toPrevious(currentIndex >= workflows.lastIndex)
        }

        return current?.currentStepState()
    }

    fun requestSave(context: Context): StepState? {
        val beforeState = currentWorkflowStepState()
        // The let yields null unless this save completed the session and a next one exists; the
        // elvis then re-reads the current state after the save.
        val afterState = currentWorkflow?.let {
            it.requestSave(context)

            if (it.isCompleted) {
                val target = workflows.getOrNull(currentIndex + 1)
                if (target != null) {
                    currentIndex += 1
                    target.currentStepState()
                } else null
            } else null
        } ?: currentWorkflowStepState()

        // This is an identity check, so a save that returns the same StepState instance does not
        // count as proceeding.
        if (beforeState != null && afterState != null && beforeState !== afterState) {
            hasEverProceeded = true
        }

        return afterState
    }

    companion object {
        fun build(vehicleNo: Int, workflowsService: IWorkflowsService, args: List<WorkflowArgs>): WorkflowNavigator {
            return WorkflowNavigator(
                workflows = args
                    .sorted()
                    .map {
                        WorkflowSession.build(vehicleNo, it, workflowsService)
                    }
            )
        }
    }
}
