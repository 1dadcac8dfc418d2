/*
 * Works out what a submitted reading still needs (photos, comments, conditional surveys and
 * workflows) from the validation errors found for it. Callers report errors register by register
 * through addRequiredActionsForError, and add surveys, direct actions and a skip workflow through
 * the other overrides; all of these fill three private collections on the instance. build then
 * turns the collected state into a set of actions. Workflow actions appear only when nothing else
 * was required, and high/low consumption workflows are dropped when a negative or zero consumption
 * workflow matched. build also removes those entries from the maps, so the state it leaves behind
 * differs from the state it read.
 */
package com.norvezo.reader.syvivik

import app.syvivik.CommentAction
import app.syvivik.PhotoAction
import app.syvivik.RegisterValidationErrorAction
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import app.syvivik.ValidationAction
import app.syvivik.WorkflowAction
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.FIXED_DEVIATION
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.FIXED_FLOW
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.FIXED_ZERO
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.HIGH_CONSUMPTION
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.HIGH_TEMPERATURE
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.INCOMPLETE_DAY
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.LARGE_INCREASE
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.NEGATIVE_CONSUMPTION
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.NO_ACTIVITY
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.REGISTER_INACTIVE
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.UNREPORTING
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.UNREPORTING_REFILL
import com.norvezo.syvivik.domain.validation.SyviVikValidationError.ZERO_CONSUMPTION
import surveys.RdcSurveyData

class SyviVikWorkflowBuilderImpl(
    val hasPhoto: Boolean,
    val photoRequirement: PhotoRequirement,
    private val photoRequiredOnAlarm: Boolean,
    private val validationWorkflowResolver: WorkflowResolver,
    val submittedRdcSurveys: List<RdcSurveyData>,
    val submittedForm: SubmittedForm,
    val isMultiregister: Boolean, // TODO pass canMultiRegister in for readability
    val registerCommentsDisabled: Boolean,
    private val collectsRequiredActions: Boolean = true,
    private val workflowsIgnored: Boolean = false
): RequiredActionsBuilder {
    /**
     * Keeps order and duplicates. For example, two errors that each require a photo add
     * PhotoAction twice, and build collapses them into one.
     */
    private val requiredActions: MutableList<ValidationAction> = mutableListOf()
    /**
     * One match per form trigger. When several registers hit the same trigger, their indexes are
     * merged into this single match.
     */
    private val formWorkflowMatches: MutableMap<FormWorkflowTrigger, WorkflowMatch> = hashMapOf()
    /**
     * Keyed by register id and trigger, so a later error on the same register with the same
     * trigger replaces the earlier match.
     */
    private val registerWorkflowMatches: MutableMap<Pair<Int, RVWorkflowTrigger>, WorkflowMatch> = hashMapOf()

    /**
     * At register level this gives an action carrying the register id and error. Otherwise it
     * gives the shared form-level CommentAction, and validationError is not used.
     */
    fun createRequiredAction(registerLevel: Boolean, registerInput: RegisterInput, validationError: SyviVikValidationError): ValidationAction {
        // add these validation actions, which could result in say the comment box auto-populating.
        return if (registerLevel) {
            RegisterValidationErrorAction(registerInput.registerId, validationError)
        } else {
            CommentAction
        }
    }

    /**
     * Appends without consulting collectsRequiredActions, unlike addRequiredActionsForError.
     */
    override fun addRequiredAction(requiredAction: ValidationAction) {
        requiredActions.add(requiredAction)
    }

    // Processes workflows as a side-effect and returns early for error types that don't require actions (unactionable errors).
    override fun addRequiredActionsForError(meter: Meter, registerInput: RegisterInput, formErrorType: SyviVikValidationError): Boolean {
        // When collection is off, this returns at once, before any workflow is resolved or stored.
        if (!collectsRequiredActions) return false
        // Used at the end so the method returns true only if this call appended at least one
        // action.
        val initialSize = requiredActions.size

        // unactionable errors
        if (!formErrorType.isRegister || !formErrorType.isActionable) return false

        // A register match is stored only when it applies and its trigger id maps to a known
        // RVWorkflowTrigger.
        if (formErrorType.canTriggerWorkflow && !workflowsIgnored) {
            val registerMatch =
                validationWorkflowResolver.resolveWorkflowForRegister(formErrorType, registerInput, meter)
            if (!registerMatch.isMissingOrNotApplicable()) {
                RVWorkflowTrigger.idToTrigger(registerMatch.triggerId)?.let {
                    registerWorkflowMatches[registerInput.registerId to it] = registerMatch
                }
            }

            // The form match is resolved even when the register match is missing, because the
            // resolver receives it either way. An unknown form trigger id is ignored.
            val formMatch = validationWorkflowResolver.resolveMatchingFormWorkflow(registerMatch, registerInput)
            FormWorkflowTrigger.idToTrigger(formMatch.triggerId)?.let { trigger ->
                val existingMatch = formWorkflowMatches[trigger]
                if (existingMatch == null) {
                    formWorkflowMatches[trigger] = formMatch
                } else {
                    // Merge this register's index into the existing form workflow
                    val meterProperties = existingMatch.workflowArgs.workflowProperties as WorkflowProperties.MeterWorkflowProperties
                    val registerProperties = registerMatch.workflowArgs.workflowProperties as WorkflowProperties.RegisterWorkflowProperties
                    // For example, if register 1 created the match and register 2 now hits the
                    // same trigger, the copy gains register 2's id and index. The merged match is
                    // completed only if both were.
                    val updatedMatchWithRegister = existingMatch.copy(
                        workflowArgs = existingMatch.workflowArgs.copy(
                            workflowProperties = meterProperties.putRegisterIndexAndCopy(registerProperties.registerId, registerProperties.index)
                        )
                    )

                    // Completed only if the existing match and the matching form workflow are both completed
                    formWorkflowMatches[trigger] = updatedMatchWithRegister.copy(
                        isCompleted = updatedMatchWithRegister.isCompleted && formMatch.isCompleted
                    )
                }
            }

            // A matched workflow handles the error itself; errors only applicable to workflows need no further action
            if (!registerMatch.isMissingOrNotApplicable() || !formMatch.isMissingOrNotApplicable() || formErrorType.onlyApplicableToWorkflows) {
                // Returning here means no photo or comment is added for this error.
                return false
            }
        }

        // In multiregister mode with register comments enabled, only this register's comment
        // counts. Otherwise a form comment or any selected reader code satisfies it, so a reader
        // code with an empty comment needs no comment.
        val commentNeeded: Boolean = when (isMultiregister && !registerCommentsDisabled) {
            true -> registerInput.comment.isNullOrBlank()
            else -> submittedForm.textComment.isNullOrBlank() && submittedForm.selectedReaderCodeIds.isEmpty()
        }

        when (formErrorType) {
            // Here a photo is needed only under the stricter all-alarms requirement.
            HIGH_CONSUMPTION -> {
                if (!hasPhoto && photoRequirement.requiredForAllAlarms()) {
                    requiredActions.add(PhotoAction)
                }
                if (commentNeeded) {
                    // The register-level flag uses the same condition as commentNeeded, so the
                    // action targets the same place that was checked.
                    requiredActions.add(createRequiredAction(isMultiregister && !registerCommentsDisabled, registerInput, formErrorType))
                }
            }
            // These errors ask for a photo under the red-alarm requirement.
            REGISTER_INACTIVE, FIXED_FLOW, FIXED_ZERO, FIXED_DEVIATION, UNREPORTING -> {
                if (!hasPhoto && photoRequirement.requiredForRedAlarms()) {
                    requiredActions.add(PhotoAction)
                }
                if (commentNeeded) {
                    requiredActions.add(createRequiredAction(isMultiregister && !registerCommentsDisabled, registerInput, formErrorType))
                }
            }
            // This uses the same rule as the group above.
            NO_ACTIVITY, HIGH_TEMPERATURE, ZERO_CONSUMPTION, INCOMPLETE_DAY -> {
                if (!hasPhoto && photoRequirement.requiredForRedAlarms()) {
                    requiredActions.add(PhotoAction)
                }
                if (commentNeeded) {
                    requiredActions.add(createRequiredAction(isMultiregister && !registerCommentsDisabled, registerInput, formErrorType))
                }
            }
            // The photo here depends on the separate photoRequiredOnAlarm setting rather than on
            // photoRequirement, and the comment is added first.
            LARGE_INCREASE -> {
                if (commentNeeded) {
                    requiredActions.add(createRequiredAction(isMultiregister && !registerCommentsDisabled, registerInput, formErrorType))
                }
                // photo required on large increase if the config setting is set
                if (photoRequiredOnAlarm && !hasPhoto) {
                    requiredActions.add(PhotoAction)
                }
            }
            // These errors can need a photo but never a comment. Error types not listed fall
            // through and add nothing, so the method returns false for them.
            UNREPORTING_REFILL, NEGATIVE_CONSUMPTION -> {
                if (!hasPhoto && photoRequirement.requiredForAllAlarms()) {
                    requiredActions.add(PhotoAction)
                }
            }
            else -> {}
        }
        val added = requiredActions.size - initialSize
        // TODO log addRequiredActionsForError function result
        return (added > 0)
    }

    /**
     * Only the first submitted survey of the given type is considered. A survey type that was
     * never submitted counts as completed, so nothing is added for it.
     */
    override fun addRequiredConditionalSurvey(meter: Meter, registerInput: RegisterInput, conditionalSurvey: String, missingConditionalSurvey: SyviVikValidationError): Boolean {
        val rdcData = submittedRdcSurveys.find { it.surveyType == conditionalSurvey }
        // Only a submitted survey without a result requires the conditional survey
        val completed = rdcData == null || !rdcData.rdcSurveyResult.isNullOrBlank()
        if (!completed) {
            // Returns the result of the list add, which is the true result.
            return requiredActions.add(ValidationAction.ConditionalSurvey2(conditionalSurvey))
        }
        return false
    }

    /**
     * The hash set removes duplicate actions, so order is not kept.
     */
    override fun build(): Set<ValidationAction> {
        val builtActions = hashSetOf<ValidationAction>()
        requiredActions.forEach {
            builtActions.add(it)
        }
        // Workflows are only considered when there are no other required actions.
        if (requiredActions.isEmpty()) {
            // Throw out high/low consumption workflows if unable to generate reading
            val negativeOrZeroConsumption =
                (registerWorkflowMatches.keys.any { it.second == RVWorkflowTrigger.NegativeConsumption }
                    || formWorkflowMatches[FormWorkflowTrigger.NegativeConsumption]?.isMissingOrNotApplicable() == false) ||
                        ((registerWorkflowMatches.keys.any { it.second == RVWorkflowTrigger.ZeroConsumption }
                                || formWorkflowMatches[FormWorkflowTrigger.ZeroConsumption]?.isMissingOrNotApplicable() == false))
            // The register side counts a key as present because only applicable register matches
            // are stored. The form side needs a present match that is not missing or not
            // applicable.
            if (negativeOrZeroConsumption) {
                val invalidWorkflows = registerWorkflowMatches.keys
                    .filter { it.second == RVWorkflowTrigger.LowConsumption || it.second == RVWorkflowTrigger.HighConsumption }

                invalidWorkflows.forEach { registerWorkflowMatches.remove(it) }
                formWorkflowMatches.remove(FormWorkflowTrigger.LowConsumption)
                formWorkflowMatches.remove(FormWorkflowTrigger.HighConsumption)
            }
            // TODO REPLACEMENT: We need to check registerWorkflowMatches' triggers and remove any stacking workflows!
            // TODO REPLACEMENT: Then we need to merge highest priority workflow into formWorkflowMatches, or remove the lowest prio conflicting workflow.

            if (formWorkflowMatches.values.any { it.requiresAction }
                || registerWorkflowMatches.values.any { it.requiresAction }) {
                registerWorkflowMatches.forEach {
                    if (it.value.isMatchedAndValid) {
                        builtActions.add(WorkflowAction(it.value.workflowArgs))
                    }
                }
                formWorkflowMatches.forEach {
                    if (it.value.isMatchedAndValid) {
                        builtActions.add(WorkflowAction(it.value.workflowArgs))
                    }
                }
            }
        }
        // TODO assertion all required actions are valid (have screens etc)
        return builtActions
    }

    /**
     * Resolves from the argument, not from the constructor's form. A valid match replaces any
     * earlier skip match.
     */
    override fun checkAndAddRequiredSkipWorkflow(submittedForm: SubmittedForm) {
        val match = validationWorkflowResolver.resolveSkipWorkflow(submittedForm)
        if (match.isMatchedAndValid) {
            formWorkflowMatches[FormWorkflowTrigger.Skip] = match
        }
    }

    /**
     * Register matches come first. Unlike build, this applies no consumption pruning and no
     * requires-action gate, though it does reflect removals made by an earlier build call.
     */
    override fun toRelevantWorkflowMatches(): List<WorkflowMatch> {
        return registerWorkflowMatches.map { it.value }.filter { it.isMatchedAndValid } +
                formWorkflowMatches.map { it.value }.filter { it.isMatchedAndValid }
    }
}
