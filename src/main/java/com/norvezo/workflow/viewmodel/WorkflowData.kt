/*
 * Keeps the answer state for one run of a step-based workflow and turns it into results. The
 * companion's build walks the whole step tree once, making one StepState per step id in a shared
 * map and filling it from earlier results and stored image references. After that, requestSave and
 * toPrevious move a WorkflowIterator forward and back. The iterator asks the object in
 * iWorkflowQuery for selections and flag filters, and a WorkflowTaskFlags counter is raised or
 * lowered as choices are confirmed or undone. currentResults replays the path the iterator has
 * taken and maps each visited step's state to a StepResult, while the photo methods send image
 * changes to the step that owns them.
 */
package com.norvezo.workflow.viewmodel

import android.content.Context
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.Choice
import com.norvezo.domain.workflows.IWorkflowQuery
import com.norvezo.domain.workflows.StepResult
import com.norvezo.domain.workflows.StepType
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowIterator
import com.norvezo.domain.workflows.WorkflowIterator.Companion.plus
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.domain.workflows.WorkflowResult
import com.norvezo.domain.workflows.WorkflowStep
import com.norvezo.domain.workflows.WorkflowTaskFlags
import com.norvezo.workflow.api.IWorkflowsService
import java.util.Stack
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Instances come only from build, which fills workflowState before construction. workflowIterator
 * is a var because each move swaps it for a new iterator, while the state map and taskFlags live
 * as long as this object and are read by every navigation method.
 */
class WorkflowData private constructor(
        val entityIdKey: String,
        val entityIdValue: Int,
        val workflowId: Int,
        val workflowTitle: String,
        val workflowSubtitle: String,
        val entityTitle: String,
        val workflowProperties: WorkflowProperties,
        private var workflowIterator: WorkflowIterator,
        private val workflowState: Map<String, StepState>,
        private val taskFlags: WorkflowTaskFlags,
) {

    companion object {
        private val log = LoggerFactory.getLogger(WorkflowData::class.java)
        /**
         * The steps run in this order: an empty state map, an iterator over the top-level steps,
         * earlier results indexed by step id, a new empty flag counter, and image references
         * fetched once for mid. Then every state is filled before the object is built. A null
         * existingData becomes an empty list, so no state is restored.
         */
        fun build(
                mid: Int,
                workflowArgs: WorkflowArgs,
                workflowsService: IWorkflowsService
        ): WorkflowData {
            val workflowState = HashMap<String, StepState>()
            val iterator = WorkflowIterator.forWorkflow(workflowArgs.workflowSteps.steps)
            val existingData = workflowArgs.existingData ?: emptyList()
            // associateBy keeps the last result when two share an id, so for results [x(id=a),
            // y(id=a)] step a is restored from y.
            val map = existingData.associateBy { it.id }
            val flags = WorkflowTaskFlags()
            val imageReferences = workflowsService.lookupMeterImageReferences(mid)
            populateWorkflowState(mid,
                    workflowArgs.workflowSteps.steps, workflowState, map, workflowArgs.workflowProperties, workflowsService, flags, imageReferences, workflowArgs.workflowId, workflowArgs.entityKey, workflowArgs.entityValue)
            return WorkflowData(workflowArgs.entityKey,
                    workflowArgs.entityValue,
                    workflowArgs.workflowId,
                    workflowArgs.workflowTitle,
                    workflowArgs.workflowSubtitle,
                    workflowArgs.entityTitle,
                    workflowArgs.workflowProperties, iterator, workflowState, flags)
        }

        /**
         * Visits steps depth first and stores each state under its step id, so a later step with
         * the same id replaces the earlier entry. A stored result is applied only when its type
         * equals the step's type, so a result of the wrong kind is ignored rather than cast.
         */
        private fun populateWorkflowState(
                mid: Int,
                workflowSteps: List<WorkflowStep>,
                stateMap: HashMap<String, StepState>,
                existingData: Map<String, StepResult>,
                workflowProperties: WorkflowProperties,
                workflowsService: IWorkflowsService,
                taskFlags: WorkflowTaskFlags,
                existingImageReferences: Map<String, ILocalImage>,
                workflowId: Int,
                entityKey: String,
                entityIdValue: Int,
        ) {
            for (step in workflowSteps) {
                when (step.stepType) {

                    StepType.Selection -> {
                        val selection = step as WorkflowStep.Selection
                        // Gets a reference to the shared taskFlags filter, so later choice
                        // filtering sees flag counts as they change. At build time the counter is
                        // new and holds nothing.
                        val selectionState = StepState.loadSelectionState(taskFlags::evaluateChoiceFlagFilter, selection)
                        stateMap[selectionState.id] = selectionState
                        // Null choices give no sub-steps. Each choice then contributes its own
                        // step list, which may be null.
                        val subSteps = selection.choices?.map { choice ->
                            choice.steps
                        } ?: emptyList()

                        // TODO - Cycle detection
                        subSteps.forEach { subSteps ->
                            if (!subSteps.isNullOrEmpty()) {
                                // Registers the steps of every choice, not just the chosen one, so
                                // any branch the iterator enters later already has a state.
                                populateWorkflowState(mid, subSteps, stateMap, existingData, workflowProperties, workflowsService, taskFlags, existingImageReferences, workflowId, entityKey, entityIdValue)
                            }
                        }

                        // The selection is restored only after its nested steps are registered.
                        val result = existingData[selection.id]
                        if (result != null && result.type == selection.stepType) {
                            result as StepResult.SelectionResult
                            selectionState.requestUpdate(result.value)
                        }
                    }

                    StepType.NumericInput -> {
                        val numericInputStep = step as WorkflowStep.NumericInput
                        val state = StepState.hoistNumericInputState(numericInputStep)
                        stateMap[state.id] = state
                        val result = existingData[numericInputStep.id]
                        if (result != null && result.type == numericInputStep.stepType) {
                            result as StepResult.NumericInput
                            // A numeric answer is handed back as text: 3.0 becomes "3.0", and a
                            // null value becomes an empty string.
                            state.requestUpdate(result.value?.toString() ?: "")
                        }
                    }

                    StepType.TextInput -> {
                        val textInputStep = step as WorkflowStep.TextInput
                        val state = StepState.hoistTextInputState(textInputStep)
                        stateMap[state.id] = state
                        val result = existingData[textInputStep.id]
                        if (result != null && result.type == textInputStep.stepType) {
                            result as StepResult.TextInput
                            state.requestUpdate(result.value ?: "")
                        }
                    }

                    StepType.AddPhoto -> {
                        val addPhotoStep = step as WorkflowStep.AddPhoto
                        val state = StepState.hoistAddPhotoState(addPhotoStep, workflowId, entityKey, entityIdValue)
                        stateMap[state.id] = state
                        val result = existingData[addPhotoStep.id]
                        // Restoring needs a non-blank stored value that is a key in the references
                        // fetched once in build. The match is applied with update directly, and a
                        // missing key leaves the photo empty.
                        if (result != null && result.type == StepType.AddPhoto) {
                            result as StepResult.AddPhoto
                            if (result.value?.isNotBlank() == true && existingImageReferences.isNotEmpty()) {
                                val image = existingImageReferences[result.value]
                                if (image != null) {
                                    state.update(image)
                                }
                            }
                        }
                    }

                    StepType.AddMultiplePhotos -> {
                        val addMultiplePhotos = step as WorkflowStep.AddMultiplePhotos
                        val state = StepState.hoistAddMultiPhotoState(addMultiplePhotos)
                        stateMap[state.id] = state
                        val result = existingData[addMultiplePhotos.id]
                        if (result != null && result.type == StepType.AddMultiplePhotos) {
                            result as StepResult.AddMultiplePhotos
                            // For each stored URI the service is asked again for the references of
                            // mid. URIs with no matching image are skipped, so only the photos
                            // that are found get attached.
                            result.value.forEach { uri ->
                                val imageReferences = workflowsService.lookupMeterImageReferences(mid)
                                if (imageReferences.isNotEmpty()) {
                                    val image = imageReferences[uri]
                                    if (image != null) {
                                        state.addExistingPhoto(image)
                                    }
                                }
                            }
                        }
                    }

                    // A message step stores no answer, so nothing is restored for it.
                    StepType.Message -> {
                        val message = step as WorkflowStep.Message
                        val messageState = StepState.loadMessageState(message)
                        stateMap[messageState.id] = messageState
                    }

                    StepType.Challenge -> {
                        val challengeStep = step as WorkflowStep.Challenge
                        // The property value comes from workflowProperties under the step's
                        // matchesProperty name and is passed with the step when the challenge
                        // state is created.
                        val matchedProperty = challengeStep.matchesProperty ?: ""
                        val deviceValue = workflowProperties[matchedProperty]
                        val challengeState = StepState.hoistChallengeState(challengeStep, deviceValue)
                        stateMap[challengeState.id] = challengeState
                        val result = existingData[challengeStep.id]
                        if (result != null && result.type == challengeStep.stepType) {
                            result as StepResult.Challenge
                            challengeState.requestUpdate(result.value ?: "")
                        }
                    }
                }
            }
        }

        /**
         * Casts each state to the subclass that populateWorkflowState created for that step type,
         * so the two when blocks have to stay in step with each other.
         */
        private fun stateToResult(current: StepState): StepResult {

            return when (current.stepType) {


                StepType.Message -> {
                    StepResult.Message(current.id)
                }

                StepType.Selection -> {
                    current as StepState.SelectionState
                    StepResult.SelectionResult(current.read().id, current.id)
                }

                StepType.NumericInput -> {
                    current as StepState.NumericInputState
                    StepResult.NumericInput(current.read()?.toDouble(), current.id)
                }

                StepType.TextInput -> {
                    current as StepState.TextInputState
                    StepResult.TextInput(current.read(), current.id)
                }

                StepType.AddPhoto -> {
                    current as StepState.PhotoState
                    StepResult.AddPhoto(current.readPhotoUriAsString(), current.id)
                }

                StepType.AddMultiplePhotos -> {
                    current as StepState.MultiPhotoState
                    StepResult.AddMultiplePhotos(current.id, current.readPhotoUris())
                }

                StepType.Challenge -> {
                    current as StepState.ChallengeState
                    StepResult.Challenge(current.read(), current.id)
                }
            }
        }
    }

    /**
     * trace pushes the steps the iterator has visited. Reading from the top index down reverses
     * that push order: a stack [a, b, c] yields results c, b, a. The !! needs every traced step id
     * to have been registered by build.
     */
    fun currentResults(): WorkflowResult {
        val traceStack = Stack<WorkflowStep>()
        workflowIterator.trace(traceStack)

        val results = mutableListOf<StepResult>()
        var index = traceStack.size - 1
        // Walk the traced steps from the top of the stack down
        while (index >= 0) {

            val currentStep = traceStack[index]
            val currentState = workflowState[currentStep.id]!!
            results.add(stateToResult(currentState))
            --index
        }

        return WorkflowResult(workflowId, entityIdKey, entityIdValue, results, workflowProperties)
    }

    fun isCompleted(): Boolean = workflowIterator.isCompleted()

    fun isAtFirstStep(): Boolean = workflowIterator.isAtFirstStep()

    /**
     * Does nothing when there is no current step or its state fails validation. Only validated
     * input moves the iterator or changes the flag counts.
     */
    fun requestSave(context: Context) {

        // Hand the responsibility on to the state to save
        val currentStepState = currentStepState()
        if (currentStepState != null && currentStepState.validate(context)) {

            // Then move the iterator on to the next segment, if necessary
            val previousIterator = workflowIterator
            // The old iterator is kept before moving on, so the flag counted below belongs to the
            // choice just confirmed and not to whatever step comes next. moveNext resolves
            // branches through iWorkflowQuery, and the companion plus operator combines its result
            // with the current iterator.
            workflowIterator += workflowIterator.moveNext(iWorkflowQuery)
            log.debug("Moving from workflow iterator: {} to {}", previousIterator, workflowIterator)

            // If we have to, increment the count for the selected choice
            val selection = findSelectedChoice(previousIterator.currentStep)
            // Counts the flag only when it is present and not blank. The comparison with false
            // treats a null choice and a null flag the same way.
            if (selection?.flag?.isNullOrBlank() == false) {
                log.debug("Adding flag: " + selection.flag)
                taskFlags.incrementFlag(selection.flag)
            }

            // Update the next state if necessary
            val nextSelection = findSelectedChoice(workflowIterator.currentStep)
            // The new current step may be a selection whose remembered choice, for example one
            // restored in build, is now excluded by the updated flag counts. In that case its
            // answer is cleared with requestUpdate(null).
            if (nextSelection != null) {
                if (!taskFlags.evaluateChoiceFlagFilter(nextSelection)) {
                    // Reset the state so the user can pick something else
                    val selectionState = (workflowState[workflowIterator.currentStep?.id] as? StepState.SelectionState)
                    selectionState?.requestUpdate(null)
                }
            }
        }

    }

    /**
     * Throws if the id has no state or the state is not a photo kind. A single-photo step has its
     * image replaced, and a multi-photo step gets the image added.
     */
    fun appendPhotoToStep(stepId: String, localImage: ILocalImage) {
        val stepState = workflowState[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")
        val photoState = stepState as? StepState.PhotoState
        val multiPhotoState = stepState as? StepState.MultiPhotoState

        if (photoState == null && multiPhotoState == null) {
            // TODO - Handle gracefully
            throw IllegalStateException("Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId")
        }

        // We need to update the workflow state to reflect this
        photoState?.update(localImage)
        multiPhotoState?.addExistingPhoto(localImage)
    }

    /**
     * Same checks as appendPhotoToStep. A single-photo step takes the new image, and a multi-photo
     * step edits the details of the matching image.
     */
    fun editPhotoDetailsOnStep(stepId: String, localImage: ILocalImage) {
        val stepState = workflowState[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")
        val photoState = stepState as? StepState.PhotoState
        val multiPhotoState = stepState as? StepState.MultiPhotoState

        if (photoState == null && multiPhotoState == null) {
            // TODO - Handle gracefully
            throw IllegalStateException("Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId")
        }

        // We need to update the workflow state to reflect this
        photoState?.update(localImage)
        multiPhotoState?.editImageDetails(localImage)
    }

    /**
     * A single-photo step clears its one photo and ignores deletedPhotoId. A multi-photo step
     * removes the photo with that id.
     */
    fun removePhotoFromStep(stepId: String, deletedPhotoId: Int) {
        val stepState = workflowState[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")
        val photoState = stepState as? StepState.PhotoState
        val multiPhotoState = stepState as? StepState.MultiPhotoState

        if (photoState == null && multiPhotoState == null) {
            // TODO - Handle gracefully
            throw IllegalStateException("Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId")
        }

        // We need to update the workflow state to reflect this
        photoState?.removePhoto()
        multiPhotoState?.removePhoto(deletedPhotoId)
    }

    /**
     * Merges the step back, controlled by withPrevious, with the current iterator. If the step now
     * current is a selection, its chosen choice's flag is decremented, undoing the increment
     * requestSave made when that selection was confirmed, so the two calls must stay paired.
     */
    fun toPrevious(withPrevious: Boolean) {
        workflowIterator = WorkflowIterator.mergeWithPrevious(workflowIterator, withPrevious, workflowIterator.movePrev())

        val undoing = currentStepState()
        if (undoing?.stepType == StepType.Selection) {
            undoing as StepState.SelectionState
            val selection = undoing.read()
            taskFlags.decrementFlag(selection.flag)
        }
    }

    /**
     * Returns null for a null step, a step with no state, or a state that is not a selection.
     * Otherwise it returns whatever choice the selection state currently reads.
     */
    private fun findSelectedChoice(workflowStep: WorkflowStep?): Choice? {
        if (workflowStep?.id != null) {
            val state = workflowState[workflowStep.id]
            if (state?.stepType == StepType.Selection) {
                val selectionState = state as? StepState.SelectionState
                if (selectionState != null) {
                    return selectionState.read()
                }
            }
        }
        return null
    }

    /**
     * Performs the same lookup and type checks as the public photo methods, then calls exactly one
     * callback, trying the single-photo state first.
     */
    private fun acquirePhotoStep(stepId: String, onPhotoState: (StepState.PhotoState) -> Unit, onMultiPhotoState: (StepState.MultiPhotoState) -> Unit) {
        val stepState = workflowState[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")
        val photoState = stepState as? StepState.PhotoState
        val multiPhotoState = stepState as? StepState.MultiPhotoState

        if (photoState == null && multiPhotoState == null) {
            // TODO - Handle gracefully
            throw IllegalStateException("Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId")
        }

        if (photoState != null) {
            onPhotoState(photoState)
            return;
        }

        if (multiPhotoState != null) {
            onMultiPhotoState(multiPhotoState)
        }
    }

    /**
     * Null when the iterator has no current step. getValue throws NoSuchElementException for an id
     * that build never registered.
     */
    fun currentStepState(): StepState? {
        return workflowIterator.currentStep?.id?.let { workflowState.getValue(it) }
    }

    /**
     * Lets the iterator, during moveNext, read the current selections and test choices and steps
     * against the live flag counts without holding this object directly.
     */
    private val iWorkflowQuery = object: IWorkflowQuery {
        override fun supplyChoice(workflowStep: WorkflowStep): Choice? =
                this@WorkflowData.findSelectedChoice(workflowStep)

        override fun evaluateChoiceFlagFilter(choice: Choice): Boolean =
                this@WorkflowData.taskFlags.evaluateChoiceFlagFilter(choice)

        override fun evaluateStepFlagFilter(step: WorkflowStep): Boolean =
                this@WorkflowData.taskFlags.evaluateStepFlagFilter(step)
    }

}
