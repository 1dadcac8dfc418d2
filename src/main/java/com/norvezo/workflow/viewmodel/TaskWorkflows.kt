/*
 * Steps through a list of WorkflowData in order, tracking which one is current. Save and previous
 * move within the current workflow and cross into the neighbouring one at its boundaries. Photo
 * add, edit and delete events go to whichever workflow matches the identifier, not necessarily the
 * current one.
 */
package com.norvezo.workflow.viewmodel

import android.content.Context
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResult
import com.norvezo.workflow.api.IWorkflowsService

/* Acts as a business-rules layer above workflows */
class TaskWorkflows(private val workflows: List<WorkflowData>) {

    /**
     * Changed only by requestSave and previous. Both check the neighbour with getOrNull first, so
     * the index stays within bounds. With an empty list, every getter returns its default.
     */
    private var workflowIndex: Int = 0
    private val currentWorkflow: WorkflowData? get() = workflows.getOrNull(workflowIndex)

    val workflowTitle get() = currentWorkflow?.workflowTitle.orEmpty()
    val workflowSubtitle get() = currentWorkflow?.workflowSubtitle.orEmpty()
    val entityTitle get() = currentWorkflow?.entityTitle.orEmpty()
    /**
     * Completion of an earlier workflow does not count; only the last workflow being completed
     * makes this true.
     */
    val isCompleted get() = currentWorkflow?.isCompleted == true && workflowIndex == workflows.lastIndex
    val entityIdKey get() = currentWorkflow?.entityIdKey.orEmpty()
    val entityIdValue get() = currentWorkflow?.entityIdValue ?: Int.MIN_VALUE
    val isAtFirst get() = currentWorkflow?.isAtFirstStep == true && workflowIndex == 0
    fun currentWorkflowStepState(): StepState? = currentWorkflow?.currentStepState()
    fun currentWorkflowId(): Int = currentWorkflow?.workflowId ?: -1

    /**
     * Saves the current workflow. If that completes it and a next one exists, the index advances
     * and the next workflow's state is returned. For example, with three workflows at index 1, a
     * completing save moves to index 2. The last workflow stays put.
     */
    fun requestSave(context: Context): StepState? {
        val current = currentWorkflow ?: return null
        current.requestSave(context)

        if (current.isCompleted) {
            val next = workflows.getOrNull(workflowIndex + 1)
            if (next != null) {
                workflowIndex += 1
                return next.currentStepState()
            }
        }

        return current.currentStepState()
    }

    fun previous(): StepState? {
        val current = workflows.getOrNull(workflowIndex) ?: return null
        // At the first step of a non-first workflow, control returns to the previous workflow as
        // it stands, without calling toPrevious on it.
        if (current.isAtFirstStep) {
            val previous = workflows.getOrNull(workflowIndex - 1)
            if (previous != null) {
                workflowIndex -= 1
                return previous.currentStepState()
            }
        }

        // willReturnToRoot is true only on the last workflow. For example, with three workflows it
        // is true at index 2.
        current.toPrevious(willReturnToRoot = workflowIndex >= workflows.lastIndex)

        return current.currentStepState()
    }

    /**
     * Yields one result per workflow in sorted order, including workflows never reached.
     */
    fun workflowResults(): List<WorkflowResult> {
        return workflows.map { it.currentResults() }
    }

    fun onStepPhotoDeleted(identifier: WorkflowPhotoIdentifier, deletedPhotoId: Int) {
        acquireWorkflowDataFromIdentifier(
            identifier = identifier,
            andThen = {
                it.removePhotoFromStep(stepId = identifier.stepId, deletedPhotoId = deletedPhotoId)
            }
        )
    }

    fun onStepPhotoAdded(identifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        acquireWorkflowDataFromIdentifier(
            identifier = identifier,
            andThen = {
                it.appendPhotoToStep(stepId = identifier.stepId, photo = localImage)
            }
        )
    }

    fun onStepPhotoEdited(identifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        acquireWorkflowDataFromIdentifier(
            identifier = identifier,
            andThen = {
                it.editPhotoDetailsOnStep(stepId = identifier.stepId, newDetails = localImage)
            }
        )
    }

    private fun acquireWorkflowDataFromIdentifier(
        identifier: WorkflowPhotoIdentifier,
        andThen: (WorkflowData) -> Unit
    ) {
        // All three fields must match. If several workflows match, the first wins.
        val target = workflows.firstOrNull {

            // Sanity check identifiers!

            it.workflowId == identifier.workflowId &&
                    it.entityIdKey == identifier.idKey &&
                    it.entityIdValue == identifier.idValue
        }

        // An identifier with no match throws IllegalStateException, so the photo update fails
        // loudly instead of being dropped.
        checkNotNull(
            target,
            lazyMessage = { "Could not find target for workflow photo for identifier: ${identifier.workflowId}" }
        )

        andThen(target)
    }

    companion object {
        fun build(
            mid: Int,
            workflowsService: IWorkflowsService,
            args: List<WorkflowArgs>,
        ): TaskWorkflows {
            return TaskWorkflows(
                workflows = args
                    .sorted()
                    .map { workflow ->
                        WorkflowData.build(mid, workflow, workflowsService)
                    }
            )
        }
    }

}
