/*
 * Holds an ordered list of workflows and treats the one at currentIndex as active, moving across
 * workflows during navigation. The getters delegate to that workflow and fall back to defaults
 * when the list is empty. requestSave saves the workflow and advances once it completes, and
 * previous steps back within it or into the prior workflow. Photo changes go to whichever workflow
 * matches the identifier, not necessarily the current one.
 */
package com.norvezo.workflow.viewmodel

import android.content.Context
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowResult
import workflow.contract.IWorkflowRepository

class WorkflowStack(private val workflows: List<Workflow>) {
    // The index of the "current" workflow - e.g. if it's 2, the third workflow in the list is the current workflow.
    private var currentIndex: Int = 0

    /**
     * The index only changes to positions that getOrNull confirmed exist, so -1 appears only for
     * an empty list.
     */
    fun currentWorkflowId(): Int = currentWorkflow()?.workflowId ?: -1

    fun currentWorkflowStepState(): StepState? = currentWorkflow()?.currentStepState()

    val entityIdKey: String
        get() = currentWorkflow()?.entityIdKey ?: ""

    val entityIdValue: Int
        get() = currentWorkflow()?.entityIdValue ?: Int.MIN_VALUE

    val entityTitle: String
        get() = currentWorkflow()?.entityTitle ?: ""

    val shouldRedactEntitySubtitle: Boolean
        get() = currentWorkflow()?.redactEntitySubtitle ?: false

    val workflowSubtitle: String
        get() = currentWorkflow()?.workflowSubtitle ?: ""

    val workflowTitle: String
        get() = currentWorkflow()?.workflowTitle ?: ""

    /**
     * True only at the first step of the first workflow, because the first step of a later
     * workflow can still go back to the previous workflow.
     */
    val isAtFirst
        get() = currentWorkflow()?.let {
            it.isAtFirstStep && currentIndex == 0
        } ?: false

    /**
     * Set only by requestSave, when the returned step state is a different object, and never
     * reset.
     */
    var hasEverProceeded = false
        private set

    /**
     * Only the last workflow's completion counts, since requestSave moves the index past earlier
     * completed workflows.
     */
    val isCompleted: Boolean
        get() = currentWorkflow()?.let {
            it.isCompleted && currentIndex == workflows.lastIndex
        } ?: false

    fun workflowResults(): List<WorkflowResult> = workflows.map { it.currentResults() }

    private fun currentWorkflow() = workflows.getOrNull(currentIndex)

    fun onStepPhotoAdded(identifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        // Matches on the workflow id plus the entity key and value, so the same workflow id for
        // two entities stays separate; the first match wins and no match throws.
        val target = workflows.firstOrNull {
            it.workflowId == identifier.workflowId &&
                    it.entityIdKey == identifier.idKey &&
                    it.entityIdValue == identifier.idValue
        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${identifier.workflowId}")
        target.appendPhotoToStep(identifier.stepId, localImage)
    }

    fun onStepPhotoDeleted(identifier: WorkflowPhotoIdentifier, index: Int) {
        val target = workflows.firstOrNull {
            it.workflowId == identifier.workflowId &&
                    it.entityIdKey == identifier.idKey &&
                    it.entityIdValue == identifier.idValue
        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${identifier.workflowId}")
        target.removePhotoFromStep(identifier.stepId, index)
    }

    fun onStepPhotoEdited(identifier: WorkflowPhotoIdentifier, localImage: ILocalImage) {
        val target = workflows.firstOrNull {
            it.workflowId == identifier.workflowId &&
                    it.entityIdKey == identifier.idKey &&
                    it.entityIdValue == identifier.idValue
        } ?: throw IllegalStateException("Could not find target for workflow photo for identifier: ${identifier.workflowId}")
        target.editPhotoDetailsOnStep(identifier.stepId, localImage)
    }

    /**
     * At a workflow's first step with an earlier workflow available, this switches to it and
     * returns that workflow's state without stepping it back. Otherwise the current workflow steps
     * back and is told whether it is the last one. Returns null only for an empty stack.
     */
    fun previous(): StepState? {
        currentWorkflow()?.let { current ->
            if (current.isAtFirstStep) {
                val previousIndex = currentIndex - 1
                workflows.getOrNull(previousIndex)?.let {
                    // Go to a previous workflow
                    currentIndex = previousIndex
                    return it.currentStepState()
                }
            }
            // Go to a previous step within the current workflow
            current.toPrevious(currentIndex >= workflows.lastIndex)
            return current.currentStepState()
        }
        return null
    }

    /**
     * With three workflows, a save that completes index 0 moves to index 1 and returns that
     * workflow's state, while a completion at index 2 stays there.
     */
    fun requestSave(context: Context): StepState? {
        val initialState = currentWorkflowStepState()
        val current = currentWorkflow() ?: return null
        current.requestSave(context)

        val nextState = if (current.isCompleted) {
            val nextIndex = currentIndex + 1
            workflows.getOrNull(nextIndex)?.let {
                // If the current workflow is complete, try to go on to the next workflow
                currentIndex = nextIndex
                it.currentStepState()
            }
        } else null

        val newState = nextState ?: currentWorkflow()?.currentStepState()
        // Reference inequality, so any new StepState instance counts as progress even if it is
        // equal in value.
        if (initialState != null && newState != null && initialState !== newState) {
            // Something changed! We're definitely doing something for the Workflow now.
            hasEverProceeded = true
        }
        return newState
    }

    companion object {
        fun build(stable: Int, workflowsService: IWorkflowRepository, args: List<WorkflowArgs>): WorkflowStack {
            // Orders the workflows by the natural ordering of WorkflowArgs and builds each one
            // with the same stable value and repository.
            val workflows = args.sorted().map {
                Workflow.build(stable, it, workflowsService)
            }
            return WorkflowStack(workflows)
        }
    }
}
