/*
 * Holds one running workflow: a WorkflowIterator for the current position in the step tree, a map
 * from step id to StepState, and flag counters shared with every selection state. build walks the
 * step tree once, creating a state for each top-level step and each step nested under a choice,
 * and restores values from earlier results. requestSave validates the current step, advances the
 * iterator and counts the flag of the choice just left. toPrevious steps back and decrements the
 * flag of the selection returned to. currentResults converts the steps on the iterator's trace
 * into StepResults.
 */
package com.norvezo.workflow.viewmodel

import android.content.Context

import com.norvezo.domain.ILocalImage
import com.norvezo.domain.workflows.Choice
import com.norvezo.domain.workflows.StepResult
import com.norvezo.domain.workflows.StepType
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowIterator
import com.norvezo.domain.workflows.WorkflowIterator.Companion.mergeWithPrevious
import com.norvezo.domain.workflows.WorkflowIterator.Companion.plus
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.domain.workflows.WorkflowResult
import com.norvezo.domain.workflows.WorkflowStep
import com.norvezo.domain.workflows.WorkflowTaskFlags

import com.norvezo.workflow.api.IWorkflowsService

import java.text.DecimalFormatSymbols
import java.util.Stack

import org.slf4j.LoggerFactory

/**
 * The constructor is private, so instances come only from build, whose populateStates has already
 * filled stepStates for every step reachable from the workflow's step list.
 */
class WorkflowSession private constructor(
    val entityIdKey: String,
    val entityIdValue: Int,
    val workflowId: Int,
    val workflowTitle: String,
    val workflowSubtitle: String,
    val entityTitle: String,
    val workflowProperties: WorkflowProperties,
    val redactEntitySubtitle: Boolean,
    private var iterator: WorkflowIterator,
    private val stepStates: Map<String, StepState>,
    internal val flags: WorkflowTaskFlags,
) {
    /**
     * Handed to iterator.moveNext so the iterator can read the stored choices and flag filters of
     * this same session while deciding the next step.
     */
    private val query = WorkflowQueryAdapter(this)

    /**
     * Returns null when the iterator has no current step or that step has no id. getValue throws
     * NoSuchElementException if a non-null id has no state, which build prevents for steps it
     * populated.
     */
    fun currentStepState(): StepState? {
        val step = iterator.currentStep ?: return null
        val id = step.id ?: return null

        return stepStates.getValue(id)
    }

    val isAtFirstStep: Boolean
        get() = iterator.isAtFirstStep()

    val isCompleted: Boolean
        get() = iterator.isCompleted()

    /**
     * Returns without moving when there is no current state or validation fails, so an invalid
     * entry keeps the user on the same step.
     */
    fun requestSave(context: Context) {
        val stepState = currentStepState()

        if (stepState == null || !stepState.validate(context)) {
            return
        }

        // The iterator before the move is kept so the choice of the step being left can still be
        // read after advancing.
        val prev = iterator
        // moveNext consults query, and its result is combined with the current iterator through
        // the imported plus operator before being stored back.
        iterator += iterator.moveNext(query)

        logger.debug("Moving from workflow iterator: {} to {}", prev, iterator)

        val next = iterator.currentStep
        // The flag of the choice made on the step just left is counted once per forward move.
        // toPrevious decrements it again when the user returns to that selection.
        val tempChoice = findChoice(prev.currentStep)

        tempChoice?.let { choice ->
            if (!choice.flag.isNullOrBlank()) {
                logger.debug("Adding flag: ${choice.flag}")
                flags.incrementFlag(choice.flag)
            }
        }

        val nextChoice = findChoice(next)

        // When the new step is a selection with a stored choice, the choice is kept only if it
        // still passes the flag filter under the updated counts. Otherwise the selection is
        // cleared with requestUpdate(null), so a stale choice cannot be carried forward.
        nextChoice?.let {
            if (flags.evaluateChoiceFlagFilter(nextChoice)) {
                return
            }

            (stepStates[iterator.currentStep?.id] as? StepState.SelectionState)?.requestUpdate(null)
        }
    }


    /**
     * Throws IllegalStateException when the id has no state or the state is neither kind of photo
     * step. A single-photo step ignores photoId and removes its one photo, while a multi-photo
     * step removes the photo with photoId.
     */
    fun removePhotoFromStep(stepId: String, photoId: Long) {
        val stepState =
            stepStates[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")

        val simpleSource = stepState as? StepState.PhotoState
        val multiShotSource = stepState as? StepState.MultiPhotoState

        if (simpleSource == null && multiShotSource == null) {
            throw IllegalStateException(
                "Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId",
            )
        }

        if (simpleSource != null) {
            simpleSource.removePhoto()
        } else {
            // The non-null assertion holds because the check above throws when both casts failed.
            multiShotSource!!.removePhoto(photoId)
        }
    }

    /**
     * A single-photo step replaces its photo with the given image, while a multi-photo step adds
     * the image to its list. Unknown ids and other step types throw as in removePhotoFromStep.
     */
    fun appendPhotoToStep(stepId: String, localImage: ILocalImage) {
        val stepState =
            stepStates[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")

        val simpleSource = stepState as? StepState.PhotoState
        val multiShotSource = stepState as? StepState.MultiPhotoState

        if (simpleSource == null && multiShotSource == null) {
            throw IllegalStateException(
                "Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId",
            )
        }

        if (simpleSource != null) {
            simpleSource.update(localImage)
        } else {
            multiShotSource!!.addExistingPhoto(localImage)
        }
    }

    /**
     * A single-photo step takes the image through the same update as appendPhotoToStep, while a
     * multi-photo step edits the details of the matching image in its list.
     */
    fun editPhotoDetailsOnStep(stepId: String, localImage: ILocalImage) {
        val stepState =
            stepStates[stepId] ?: throw IllegalStateException("No step state for id: $stepId was found")

        val simpleSource = stepState as? StepState.PhotoState
        val multiShotSource = stepState as? StepState.MultiPhotoState

        if (simpleSource == null && multiShotSource == null) {
            throw IllegalStateException(
                "Workflow step target of photo change was not of the appropriate type ! Type: ${stepState.stepType}, Step id: $stepId",
            )
        }

        if (simpleSource != null) {
            simpleSource.update(localImage)
        } else {
            multiShotSource!!.editImageDetails(localImage)
        }
    }

    /**
     * The iterator pushes the steps of its path onto the stack. Walking the indices in reverse
     * reads them from the last pushed to the first.
     */
    fun currentResults(): WorkflowResult {
        val trace = Stack<WorkflowStep>()

        iterator.trace(trace)

        val results = mutableListOf<StepResult>()

        for (i in trace.indices.reversed()) {
            // Every traced step is expected to have a state, and a missing one throws a
            // NullPointerException here.
            val stepState = stepStates[trace[i].id]!!
            results.add(stateToResult(stepState))
        }

        return WorkflowResult(workflowId, entityIdKey, entityIdValue, results, workflowProperties)
    }

    /**
     * mergeWithPrevious receives the quick-back flag together with the iterator produced by
     * movePrev and decides the new position.
     */
    fun toPrevious(isQuickBackAction: Boolean) {
        iterator = iterator.mergeWithPrevious(isQuickBackAction, iterator.movePrev())

        val rootState = currentStepState() ?: return

        // On landing on a selection, its stored choice's flag is decremented. This undoes the
        // increment requestSave made when that step was left, so a changed choice is not double
        // counted.
        if (rootState.stepType == StepType.Selection) {
            val choice = (rootState as StepState.SelectionState).read()
            flags.decrementFlag(choice.flag)
        }
    }

    /**
     * Returns null for a null step, a step without an id, a step without a state, or a state that
     * is not a selection. Otherwise it returns the selection's stored choice.
     */
    internal fun findChoice(step: WorkflowStep?): Choice? {
        val id = step?.id ?: return null

        val categoryState = stepStates[id]

        if (categoryState?.stepType == StepType.Selection) {
            val aStepState = categoryState as? StepState.SelectionState ?: return null

            return aStepState.read()
        }

        return null
    }

    companion object {
        private val logger = LoggerFactory.getLogger(WorkflowSession::class.java)

        /**
         * meterId is used only to look up the meter's stored images for photo steps. Previous
         * results are keyed by their id, so with duplicate ids the later entry wins.
         */
        fun build(
            meterId: Int,
            workflowArgs: WorkflowArgs,
            workflowsService: IWorkflowsService,
        ): WorkflowSession {
            val states = HashMap<String, StepState>()

            val iterator = WorkflowIterator.forWorkflow(workflowArgs.workflowSteps.steps)
            val results: MutableMap<String, StepResult> = buildMap {
                (workflowArgs.existingData ?: emptyList()).forEach { data ->
                    put(data.id, data)
                }
            }.toMutableMap()

            val flags = WorkflowTaskFlags()
            // Looked up once here for single-photo restoration. The multi-photo branch does its
            // own lookups.
            val meterImages = workflowsService.lookupMeterImageReferences(meterId)

            populateStates(
                meterId,
                workflowArgs.workflowSteps.steps,
                states,
                results,
                workflowArgs.workflowProperties,
                workflowsService,
                flags,
                meterImages,
                workflowArgs.workflowId,
                DecimalFormatSymbols.getInstance(),
                workflowArgs.entityKey,
                workflowArgs.entityValue
            )

            // True when any challenge step checks the "serial" property.
            val redactEntitySubtitle = states.values.any {
                it.stepType == StepType.Challenge && (it as StepState.ChallengeState).matchesProperty == "serial"
            }

            return WorkflowSession(
                workflowArgs.entityKey,
                workflowArgs.entityValue,
                workflowArgs.workflowId,
                workflowArgs.workflowTitle,
                workflowArgs.workflowSubtitle,
                workflowArgs.entityTitle,
                workflowArgs.workflowProperties,
                redactEntitySubtitle,
                iterator,
                states,
                flags,
            )
        }

        /**
         * Recurses depth first, storing one state per step under its id. A later step with the
         * same id overwrites an earlier state. Each branch restores a previous value only when the
         * stored result has the same step type, so a result saved under another type is ignored.
         */
        private fun populateStates(
            meterId: Int,
            steps: List<WorkflowStep>,
            states: MutableMap<String, StepState>,
            results: Map<String, StepResult>,
            workflowProperties: WorkflowProperties,
            workflowsService: IWorkflowsService,
            flags: WorkflowTaskFlags,
            meterImages: Map<String, ILocalImage>,
            workflowId: Int,
            decimalFormatSymbols: DecimalFormatSymbols,
            entityIdKey: String,
            entityIdValue: Int,
        ) {
            for (step in steps) {
                when (step.stepType) {
                    StepType.Message -> {
                        val s = step as WorkflowStep.Message
                        val stepState = StepState.loadMessageState(s)

                        states[stepState.id] = stepState
                    }
                    StepType.Selection -> {
                        val s = step as WorkflowStep.Selection
                        // The filter lambda reads the shared flags at call time, so it follows
                        // counts changed later by requestSave and toPrevious.
                        val stepState = StepState.loadSelectionState({ choice -> flags.evaluateChoiceFlagFilter(choice) }, s)

                        states[stepState.id] = stepState

                        val choices = step.choices ?: emptyList()

                        // Steps nested under every choice get states now, whichever choice is
                        // eventually made, so later lookups by id succeed.
                        for (childSteps in choices.map { it.steps }) {
                            if (!childSteps.isNullOrEmpty()) {
                                populateStates(
                                    meterId,
                                    childSteps,
                                    states,
                                    results,
                                    workflowProperties,
                                    workflowsService,
                                    flags,
                                    meterImages,
                                    workflowId,
                                    decimalFormatSymbols,
                                    entityIdKey,
                                    entityIdValue
                                )
                            }
                        }
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[step.id]?.also { prevResult ->
                            if (prevResult.type == step.stepType) {
                                // The stored value is passed to the selection state, which
                                // resolves it to one of its choices.
                                stepState.requestUpdate((prevResult as StepResult.SelectionResult).value)
                            }
                        }
                    }
                    StepType.NumericInput -> {
                        val s = step as WorkflowStep.NumericInput
                        val stepState = StepState.hoistNumericInputState(s)

                        states[stepState.id] = stepState
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[s.id]?.also { prevResult ->
                            if (prevResult.type == s.stepType) {
                                // A stored null becomes an empty string. A stored 12.5 is restored
                                // as the text "12.5".
                                stepState.requestUpdate((prevResult as StepResult.NumericInput).value?.toString() ?: "")
                            }
                        }
                    }
                    StepType.TextInput -> {
                        val s = step as WorkflowStep.TextInput
                        val stepState = StepState.hoistTextInputState(s)

                        states[stepState.id] = stepState
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[s.id]?.also { prevResult ->
                            if (prevResult.type == s.stepType) {
                                stepState.requestUpdate((prevResult as StepResult.TextInput).value ?: "")
                            }
                        }
                    }
                    StepType.AddPhoto -> {
                        val s = step as WorkflowStep.AddPhoto
                        val stepState = StepState.hoistAddPhotoState(s, workflowId, entityIdKey, entityIdValue)

                        states[stepState.id] = stepState
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[s.id]?.also { prevResult ->
                            if (prevResult.type == StepType.AddPhoto) {
                                // The stored value is the photo reference written by
                                // stateToResult, used here as a key into the meter's images. A
                                // missing or blank value, or one with no matching image, leaves
                                // the step empty.
                                val prevId = (prevResult as StepResult.AddPhoto).value

                                if (!prevId.isNullOrBlank() && meterImages.isNotEmpty()) {
                                    val matchingImage = meterImages[prevId]
                                    if (matchingImage != null) {
                                        stepState.update(matchingImage)
                                    }
                                }
                            }
                        }
                    }
                    StepType.AddMultiplePhotos -> {
                        val s = step as WorkflowStep.AddMultiplePhotos
                        val stepState = StepState.hoistAddMultiPhotoState(s)

                        states[stepState.id] = stepState
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[s.id]?.also { prevResult ->
                            if (prevResult.type == StepType.AddMultiplePhotos) {
                                val multiPhoto = prevResult as StepResult.AddMultiplePhotos

                                // Each stored id is resolved against a fresh lookup of the meter's
                                // images. Ids with no matching image are dropped without error.
                                multiPhoto.value.forEach { imageId ->
                                    // repopulate any images previously added.
                                    val images = workflowsService.lookupMeterImageReferences(meterId)

                                    if (images.isNotEmpty()) {
                                        val existingImage = images[imageId]

                                        if (existingImage != null) {
                                            stepState.addExistingPhoto(existingImage)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    StepType.Challenge -> {
                        val s = step as WorkflowStep.Challenge
                        val property = s.matchesProperty ?: ""
                        // The expected answer is taken from the workflow properties under the
                        // step's matchesProperty and given to the challenge state together with
                        // the decimal symbols.
                        val expectedValue = workflowProperties.get(property)
                        val stepState = StepState.hoistChallengeState(s, expectedValue, decimalFormatSymbols)

                        states[stepState.id] = stepState
                        // After populating, we need to check for a result from a previous session and update this state.
                        results[s.id]?.also { prevResult ->
                            if (prevResult.type == s.stepType) {
                                stepState.requestUpdate((prevResult as StepResult.Challenge).value ?: "")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Maps each state to the result of the same type, keyed by the state's id, so
         * populateStates can restore it in a later session. The when covers every StepType, so any
         * new type must be added both here and in populateStates.
         */
        private fun stateToResult(stepState: StepState): StepResult {
            return when (stepState.stepType) {
                StepType.Message -> StepResult.Message(stepState.id)
                StepType.Selection -> {
                    val s = stepState as StepState.SelectionState
                    // Stores the id of the chosen choice, which restoration passes back to
                    // requestUpdate.
                    StepResult.SelectionResult(s.read().id, stepState.id)
                }
                StepType.NumericInput -> {
                    val s = stepState as StepState.NumericInputState
                    StepResult.NumericInput(s.read()?.toDouble(), stepState.id)
                }
                StepType.TextInput -> StepResult.TextInput((stepState as StepState.TextInputState).read(), stepState.id)
                StepType.AddPhoto -> {
                    val s = stepState as StepState.PhotoState

                    // The photo URI string saved here is the key that populateStates later looks
                    // up in the meter images.
                    StepResult.AddPhoto(s.readPhotoUriAsString(), stepState.id)
                }
                StepType.AddMultiplePhotos -> {
                    val photos = (stepState as StepState.MultiPhotoState).readPhotoUris()

                    // Stores the list of URIs of all photos currently on the step.
                    StepResult.AddMultiplePhotos(stepState.id, photos)
                }
                StepType.Challenge -> {
                    val s = stepState as StepState.ChallengeState
                    StepResult.Challenge(s.read(), stepState.id)
                }
            }
        }
    }
}
