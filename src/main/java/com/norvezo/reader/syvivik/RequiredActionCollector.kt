/*
 * Collects the actions a reader must complete before a meter form can be submitted, drawing on
 * validation errors, conditional surveys and workflow matches. Each addRequiredActionsForError
 * call first resolves register-level and form-level workflows through SyviVikWorkflowResolver and
 * stores them in two maps. It falls back to photo and comment rules only when no workflow applies.
 * Form-level matches with the same trigger are merged, so one workflow can cover several
 * registers. build() returns the plain actions, or, only when there are none, the valid workflow
 * actions. State only grows, so build and toRelevantWorkflowMatches reflect every add made before
 * them.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import syvivik.CommentRequiredAction
import syvivik.PhotoRequiredAction
import syvivik.RequiredAction
import syvivik.RequiredRegisterAction
import syvivik.RequiredWorkflowAction
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import surveys.RdcSurvey
import java.util.UUID

class RequiredActionCollector(
    val hasPhoto: Boolean,
    val photoRequirement: PhotoRequirement,
    private val photoRequiredForRegister: Boolean,
    private val validationWorkflowResolver: SyviVikWorkflowResolver,
    val submittedRdcSurveys: List<RdcSurvey>,
    val submittedForm: SubmittedForm,
    val isMultiregister: Boolean,
    val registerCommentsDisabled: Boolean
) : IRequiredActionCollector {
    /**
     * Plain actions in insertion order; may hold duplicates, which build collapses into a set.
     */
    private val requiredActions = mutableListOf<RequiredAction>()
    /**
     * One merged match per form trigger; checkAndAddRequiredSkipWorkflow replaces the Skip entry.
     */
    private val formWorkflowMatches = HashMap<FormWorkflowTrigger, WorkflowMatch>()
    /**
     * Keyed by register id and trigger, so a register can hold several workflows; registers with a
     * null id share keys, and a repeated pair overwrites the earlier match.
     */
    private val registerWorkflowMatches =
        HashMap<Pair<UUID?, RVWorkflowTrigger>, WorkflowMatch>()

    private fun buildRequiredAction(
        registerComments: Boolean,
        register: RegisterInput,
        formErrorType: SyviVikValidationError
    ): RequiredAction {
        // With per-register comments the action names the register and error; otherwise the single
        // form-wide CommentRequiredAction is used.
        return if (registerComments) {
            RequiredRegisterAction(
                registerId = register.registerId,
                formErrorType = formErrorType
            )
        } else {
            CommentRequiredAction
        }
    }

    override fun addRequiredAction(requiredAction: RequiredAction) {
        requiredActions.add(requiredAction)
    }

    override fun addRequiredActionsForError(
        meter: Meter,
        registerInput: RegisterInput,
        formErrorType: SyviVikValidationError
    ): Boolean {
        // Counted before any early return, so the final comparison reports only actions added by
        // this call.
        val requiredActionCount = requiredActions.count()
        // Errors that are not register-level or not actionable add nothing and return false.
        if (!formErrorType.isRegister || !formErrorType.isActionable) return false

        // For workflow-capable errors, try to find a matching workflow
        if (formErrorType.canTriggerWorkflow) {
            // Resolve workflow for this register
            val matchRegWorkflow = validationWorkflowResolver.resolveWorkflowForRegister(
                syviVikValidationError = formErrorType,
                registerInput = registerInput,
                meter = meter
            )

            // Track register-level workflow match by (registerId, trigger) to allow multiple workflows per register
            if(!matchRegWorkflow.workflowArgs.isMissing()) {
                // A trigger id with no RVWorkflowTrigger mapping is dropped and never reaches
                // build or toRelevantWorkflowMatches.
                val trigger = RVWorkflowTrigger.idToTrigger(matchRegWorkflow.triggerId)
                if (trigger != null) {
                    registerWorkflowMatches[registerInput.registerId to trigger] = matchRegWorkflow
                }
            }

            val matchFormWorkflow = validationWorkflowResolver.resolveMatchingFormWorkflow(
                matchRegWorkflow, registerInput
            )

            // Merge form-level workflow matches by trigger: if we already have this trigger,
            // combine the register properties and AND the completion states
            val triggerKey = FormWorkflowTrigger.idToTrigger(matchFormWorkflow.triggerId)
            // An unmapped form trigger is not stored, but matchFormWorkflow still counts in the
            // fall-through check below.
            if (triggerKey != null) {
                val existing = formWorkflowMatches[triggerKey]
                if (existing == null) {
                    formWorkflowMatches[triggerKey] = matchFormWorkflow
                } else {
                    // Merge register properties
                    val existingProps = existing.workflowArgs.workflowProperties as WorkflowProperties.MeterWorkflowProperties
                    // The register id and index come from the register-level match, not from
                    // matchFormWorkflow.
                    val newProps = matchRegWorkflow.workflowArgs.workflowProperties as WorkflowProperties.RegisterWorkflowProperties

                    val mergedProps =
                        existingProps.putRegisterIndexAndCopy(newProps.registerId, newProps.index)

                    // Create merged match with ANDed completion state
                    val mergedMatch = existing.copy(
                        workflowArgs = existing.workflowArgs.copy(workflowProperties = mergedProps),
                        isCompleted = existing.isCompleted && matchFormWorkflow.isCompleted
                    )

                    // Replaces the stored entry, so the map keeps exactly one match per trigger
                    // however many registers contribute.
                    formWorkflowMatches[triggerKey] = mergedMatch
                }
            }

            // Only fall through to the comment and photo checks when neither workflow check
            // found a match and the error is not limited to workflows.
            if (!matchRegWorkflow.workflowArgs.isMissing() || !matchFormWorkflow.workflowArgs.isMissing() || formErrorType.onlyApplicableToWorkflows) {
                // A found workflow suppresses photo and comment actions and returns false even
                // though a match was recorded, so the return value reflects only plain actions.
                return false
            }
        }

        // Per-register comments apply only on multi-register meters with register comments
        // enabled.
        val registerComments = isMultiregister && !registerCommentsDisabled
        // Example: on a single-register form with a blank text comment but one selected reader
        // code, rqComment is false and no comment action is added.
        val rqComment = if (registerComments)
            registerInput.comment.isBlank()
        else
            submittedForm.textComment.isBlank() && submittedForm.selectedReaderCodeIds.isEmpty()

        // Drive-by, empty-tag and RV magnetic-tamper alarms test requiredForAllAlarms; dial, leak,
        // reed-switch, encryption-key and dial tamper alarms test requiredForRedAlarms; errors not
        // listed add nothing.
        when (formErrorType) {
            SyviVikValidationError.DriveByAlarmActiveButNotScanned -> {
                if (!hasPhoto && photoRequirement.requiredForAllAlarms()) {
                    // PhotoRequiredAction is one shared reference, so repeats across registers
                    // collapse in build's set.
                    requiredActions.add(PhotoRequiredAction)
                }

                if (rqComment) {
                    requiredActions.add(buildRequiredAction(registerComments, registerInput, formErrorType))
                }
            }

            SyviVikValidationError.DialPushAlarmActive,
            SyviVikValidationError.DialReversedAlarmActive,
            SyviVikValidationError.DialOpenAlarmActive,
            SyviVikValidationError.DialRemovedAlarmActive,
            SyviVikValidationError.RfctLeakAlarmActive -> {
                if (!hasPhoto && photoRequirement.requiredForRedAlarms()) {
                    requiredActions.add(PhotoRequiredAction)
                }

                if (rqComment) {
                    requiredActions.add(buildRequiredAction(registerComments, registerInput, formErrorType))
                }
            }

            SyviVikValidationError.GenericReedSwitchAlarmActive,
            SyviVikValidationError.RvEncryptionKeyAlarmActive,
            SyviVikValidationError.DialMagneticTamperAlarm,
            SyviVikValidationError.DialNfcTamperAlarm -> {
                if (!hasPhoto && photoRequirement.requiredForRedAlarms()) {
                    requiredActions.add(PhotoRequiredAction)
                }

                if (rqComment) {
                    requiredActions.add(buildRequiredAction(registerComments, registerInput, formErrorType))
                }
            }

            SyviVikValidationError.RvUnexplainedEmptyTagAlarm,
            SyviVikValidationError.RVMagneticTamper -> {
                if (!hasPhoto && photoRequirement.requiredForAllAlarms()) {
                    requiredActions.add(PhotoRequiredAction)
                }

                if (rqComment) {
                    requiredActions.add(buildRequiredAction(registerComments, registerInput, formErrorType))
                }
            }

            // This branch ignores photoRequirement and uses the constructor flag
            // photoRequiredForRegister instead.
            SyviVikValidationError.RvUnexplainedReadErrorAlarm -> {
                if (rqComment) {
                    requiredActions.add(buildRequiredAction(registerComments, registerInput, formErrorType))
                }

                if (photoRequiredForRegister && !hasPhoto) {
                    requiredActions.add(PhotoRequiredAction)
                }
            }

            else -> { }
        }
        // Example: with 2 actions before the call and 3 after, the result is true.
        return requiredActions.count() > requiredActionCount
    }

    override fun addRequiredConditionalSurvey(
        meter: Meter,
        registerInput: RegisterInput,
        conditionalSurvey: String,
        missingConditionalSurvey: SyviVikValidationError
    ): Boolean {
        // Only the first submitted survey of the given type is checked.
        val survey = submittedRdcSurveys
                .find { s ->
                    s.surveyType == conditionalSurvey
                }
        if (survey != null) {
            // True when the result is null, empty or whitespace; a survey type that was never
            // submitted adds nothing and returns false.
            if (!survey.rdcSurveyResult.orEmpty().isNotBlank()) {
                // Record the submitted conditional survey that has no result
                return requiredActions.add(
                    RequiredAction.MissingConditionalSurvey(conditionalSurvey)
                )
            }
        }
        return false
    }

    /**
     * Plain actions take precedence: workflow actions are emitted only when no plain action was
     * recorded.
     */
    override fun build(): Set<RequiredAction> {
        // A HashSet drops equal actions, so repeated photo or comment actions appear once and
        // insertion order is not kept.
        val list = HashSet<RequiredAction>()

        val noRequiredActions = requiredActions.isEmpty()
        requiredActions.forEach {
            list.add(it)
        }
        if (noRequiredActions) {
            // Workflows only apply when at least one of them requires action
            val workflowsRequired = registerWorkflowMatches.values.any { it.requiresAction } ||
                    formWorkflowMatches.values.any { it.requiresAction }
            if (workflowsRequired) {
                // Emit a workflow action for each valid workflow (ignores individual "required" status)
                registerWorkflowMatches.values.forEach { match ->
                    if (match.isMatchedAndValid()) {
                        list.add(
                            RequiredWorkflowAction(
                                workflowArgs = match.workflowArgs
                            )
                        )
                    }
                }
                formWorkflowMatches.values.forEach { match ->
                    if (match.isMatchedAndValid()) {
                        list.add(
                            RequiredWorkflowAction(
                                workflowArgs = match.workflowArgs
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    override fun checkAndAddRequiredSkipWorkflow(submittedForm: SubmittedForm) {
        // Unlike error-driven matches, a skip match is stored only when it requires action, and
        // always under the Skip trigger.
        val skipWorkflow = validationWorkflowResolver.resolveSkipWorkflow(submittedForm)
        // If the resolver returned a required action (workflow match), record it.
        if (skipWorkflow.requiresAction) {
            formWorkflowMatches[FormWorkflowTrigger.Skip] = skipWorkflow
        }
    }

    override fun toRelevantWorkflowMatches(): List<WorkflowMatch> {
        // Collect register-level matches that are valid.
        val registerMatches = registerWorkflowMatches.values
            .filter { it.isMatchedAndValid() }

        // Collect form-level workflow matches that are valid.
        val formMatches = formWorkflowMatches.values
            .filter { it.isMatchedAndValid() }

        // Register matches come first, then form matches; the two lists are not deduplicated
        // against each other.
        return registerMatches + formMatches
    }
}
