/*
 * Collects the follow-up actions and workflow matches that validation errors on a meter form call
 * for, then reduces them to one set. Callers report each register error through
 * addRequiredActionsForError and may add direct actions, a skip workflow or conditional surveys
 * before calling build. State is shared across calls in three collections: a list of plain
 * actions, form workflows keyed by trigger, and register workflows keyed by register id and
 * trigger. Plain actions take priority: build returns workflow actions only when no plain action
 * was ever added.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.model.Meter
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.syvivik.domain.surveys.SubmittedRdcForm
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.domain.validation.RequiredAction
import com.norvezo.syvivik.domain.validation.SubmittedForm

class RequiredActionsBuilder
    constructor(
        val hasPhoto: Boolean,
        val photoRequirement: PhotoRequirement,
        private val commentAbsent: Boolean,
        private val maxIndexPhotoForced: Boolean,
        private val validationWorkflowResolver: ValidationWorkflowResolver,
        val submittedRdcSurveys: List<SubmittedRdcForm>
    ) : IRequiredActionsBuilder {
        // Duplicates are allowed here, for example a Photo added by two different errors; build
        // collapses them into a set.
        private val requiredActions: MutableList<RequiredAction> = mutableListOf()
        // Holds one entry per form trigger; a later match for the same trigger is merged into the
        // stored one instead of replacing it.
        private val formWorkflows: MutableMap<FormWorkflowTrigger, WorkflowMatch> = HashMap()
        // The register id in the key keeps the same trigger on different registers apart; a repeat
        // for the same register and trigger overwrites the earlier match.
        private val registerWorkflows: MutableMap<Pair<Int, RVWorkflowTrigger>, WorkflowMatch> = HashMap()

        // Returns true only when this call grew requiredActions; workflow matches recorded on the
        // way never count, so an error answered by a workflow returns false.
        override fun addRequiredActionsForError(
            meter: Meter,
            registerInput: SubmittedForm.RegisterInput,
            formErrorType: SyviVikValidationError
        ): Boolean {
            // Compared with the list size at the end to decide the return value.
            val startSize = requiredActions.size

            // Errors that are not register errors, or not actionable, change nothing and return
            // false.
            if (formErrorType.isRegister && formErrorType.isActionable) {
                if (formErrorType.canTriggerWorkflow) {
                    val registerWorkflowMatch =
                        validationWorkflowResolver.resolveWorkflowForRegister(
                            syviVikValidationError = formErrorType,
                            registerInput = registerInput,
                            meter = meter
                        )
                    // The register match is kept only when its arguments are present and its
                    // trigger id maps to a known RVWorkflowTrigger; unknown ids are dropped.
                    if (!registerWorkflowMatch.workflowArgs.isMissing()) {
                        RVWorkflowTrigger
                            .idToTrigger(registerWorkflowMatch.triggerId)
                            ?.let { registerTrigger ->
                                registerWorkflows[registerInput.registerId to registerTrigger] = registerWorkflowMatch
                            }
                    }

                    // Unlike the register match, the form match is stored whenever its trigger id
                    // maps to a FormWorkflowTrigger, even if its arguments are missing.
                    val formWorkflowMatch =
                        validationWorkflowResolver.resolveMatchingFormWorkflow(
                            registerWorkflowMatch,
                            registerInput
                        )
                    FormWorkflowTrigger.idToTrigger(formWorkflowMatch.triggerId)
                        ?.let { formTrigger ->
                            val existingWorkflow = formWorkflows[formTrigger]
                            // The first match for a trigger is stored as it is; later ones only
                            // add their register to it.
                            if (existingWorkflow == null) {
                                formWorkflows[formTrigger] = formWorkflowMatch
                            } else {
                                // The merge expects the stored form match to carry
                                // MeterWorkflowProperties and the register match to carry
                                // RegisterWorkflowProperties, and appends the register id and
                                // index to the meter properties.
                                val existingProps =
                                    existingWorkflow.workflowArgs.workflowProperties as WorkflowProperties.MeterWorkflowProperties
                                val registerProps =
                                    registerWorkflowMatch.workflowArgs.workflowProperties as WorkflowProperties.RegisterWorkflowProperties
                                val updatedWorkflowMatch =
                                    existingWorkflow.copy(
                                        workflowArgs =
                                            existingWorkflow.workflowArgs
                                                .copy(
                                                    workflowProperties =
                                                        existingProps.putRegisterIndexAndCopy(
                                                            registerProps.registerId,
                                                            registerProps.index
                                                        )
                                                )
                                    )
                                // The merged entry counts as completed only if both are: stored
                                // true plus new false gives false.
                                formWorkflows[formTrigger] =
                                    updatedWorkflowMatch.copy(
                                        isCompleted = updatedWorkflowMatch.isCompleted && formWorkflowMatch.isCompleted
                                    )
                            }
                        }

                    // If there is a reason to use a workflow, and workflow is not missing, don't add an action for it
                    if (registerWorkflowMatch.workflowArgs.isMissing() &&
                        formWorkflowMatch.workflowArgs.isMissing() &&
                        !formErrorType.onlyApplicableToWorkflows
                    ) {
                        /* continue */
                    } else {
                        // The photo and comment rules below are reached only when both workflows
                        // are missing and the error is not workflow-only; otherwise the recorded
                        // workflows may still surface from build.
                        return false
                    }
                }

                // Errors that cannot trigger a workflow come straight here. A photo is asked for
                // only when none is attached and the requirement allows it; a comment only when it
                // is absent.
                when (formErrorType) {
                    // amber
                    SyviVikValidationError.HiCheckFailedAmber,
                    SyviVikValidationError.LoCheckFailedAmber,
                    -> {
                        // Amber failures need a photo only when photos are required for all
                        // alarms, a wider setting than the red case below.
                        if (!hasPhoto &&
                            photoRequirement.requiredForAllAlarms() // photoRequired
                        ) {
                            requiredActions.add(RequiredAction.FormAction.Photo)
                        }
                        if (commentAbsent) {
                            requiredActions.add(RequiredAction.FormAction.Comment)
                        }
                    }
                    // red
                    // no usage, negative flow, detected rollover and hi and low check fails follows the same rules
                    // workflows are handled separately
                    SyviVikValidationError.HiCheckFailedRed,
                    SyviVikValidationError.LoCheckFailedRed,
                    SyviVikValidationError.NegativeFlow,
                    SyviVikValidationError.NoUsage,
                    SyviVikValidationError.DetectedRollover,
                    -> {
                        if (!hasPhoto &&
                            photoRequirement.requiredForRedAlarms() // photoRequired
                        ) {
                            requiredActions.add(RequiredAction.FormAction.Photo)
                        }
                        if (commentAbsent) {
                            requiredActions.add(RequiredAction.FormAction.Comment)
                        }
                    }

                    SyviVikValidationError.MissingOptional -> {
                        if (!hasPhoto &&
                            photoRequirement.requiredForAllAlarms() // photoRequired
                        ) {
                            requiredActions.add(RequiredAction.FormAction.Photo)
                        }
                        if (commentAbsent) {
                            requiredActions.add(RequiredAction.FormAction.Comment)
                        }
                    }

                    // photo only when forced for values above the register maximum
                    SyviVikValidationError.GreaterRegisterMaximum -> {
                        if (commentAbsent) {
                            requiredActions.add(RequiredAction.FormAction.Comment)
                        }

                        if (maxIndexPhotoForced && !hasPhoto) {
                            requiredActions.add(RequiredAction.FormAction.Photo)
                        }
                    }

                    // Dial and decimal count errors follow the same rule as red alarms.
                    SyviVikValidationError.TooManyDials,
                    SyviVikValidationError.TooManyDecimals,
                    SyviVikValidationError.NotEnoughDials,
                    SyviVikValidationError.NotEnoughDecimals,
                    -> {
                        if (!hasPhoto &&
                            photoRequirement.requiredForRedAlarms()
                        ) {
                            requiredActions.add(RequiredAction.FormAction.Photo)
                        }
                        if (commentAbsent) {
                            requiredActions.add(RequiredAction.FormAction.Comment)
                        }
                    }

                    else -> {}
                }
            }
            return requiredActions.size > startSize
        }

        // A direct action counts like any other plain action, so it also keeps workflow actions
        // out of build.
        override fun addRequiredAction(requiredAction: RequiredAction) {
            requiredActions.add(requiredAction)
        }

            // Stored under the Skip trigger only when it requires action, replacing any earlier
            // Skip entry.
            override fun checkAndAddRequiredSkipWorkflow(submittedForm: SubmittedForm) {
                val formWorkflow = validationWorkflowResolver.resolveSkipWorkflow(submittedForm)
                if (formWorkflow.requiresAction) {
                    formWorkflows[FormWorkflowTrigger.Skip] = formWorkflow
                }
            }

        // Plain actions, if any, are returned alone. Otherwise, if at least one workflow in either
        // map requires action, every matched and valid workflow from both maps is added, including
        // ones that do not themselves require action. With no plain actions and no workflow
        // needing action, the set is empty.
        override fun build(): Set<RequiredAction> {
            val result: MutableSet<RequiredAction> = HashSet()
            requiredActions.forEach { result.add(it) }
            // ignore workflows if there are other actions
            if (requiredActions.isNotEmpty()) {
                return result
            } else if (registerWorkflows.values.any { it.requiresAction } ||
                formWorkflows.values.any { it.requiresAction }
            ) {
                registerWorkflows.values.forEach { workflowMatch ->
                    if (workflowMatch.isMatchedAndValid()) {
                        result.add(RequiredAction.RegisterAction.Workflow(workflowMatch.workflowArgs))
                    }
                }
                formWorkflows.values.forEach { workflowMatch ->
                    if (workflowMatch.isMatchedAndValid()) {
                        result.add(RequiredAction.RegisterAction.Workflow(workflowMatch.workflowArgs))
                    }
                }
            }
            return result
        }

        // Unlike build, this ignores plain actions and requiresAction and lists every matched and
        // valid workflow, register ones first.
        override fun toRelevantWorkflowMatches(): List<WorkflowMatch> =
            registerWorkflows.values.filter { it.isMatchedAndValid() } +
                formWorkflows.values.filter { it.isMatchedAndValid() }

        // Adds the survey only when a submitted survey of that type exists with a null or blank
        // result; if no survey of that type was submitted, nothing is added and false is returned.
        override fun addRequiredConditionalSurvey(
            meter: Meter,
            registerInput: SubmittedForm.RegisterInput,
            conditionalSurvey: String,
            missingConditionalSurvey: SyviVikValidationError
        ): Boolean {
            val surveyToCheck = submittedRdcSurveys.firstOrNull { it.surveyType == conditionalSurvey }
            if (surveyToCheck != null && surveyToCheck.rdcSurveyResult.isNullOrBlank()) {
                // The conditional survey only matters if it's missing. So only add it if there was never an answer to it
                return requiredActions.add(RequiredAction.ConditionalSurvey(conditionalSurvey))
            }

            return false
        }
    }
