/*
 * Decides which configured workflow applies to a meter reading form, and whether a stored workflow
 * result still matches what is now on the form. Two values are computed once at construction from
 * the constructor's form: whether the entered main index equals the radio-read index, and a map
 * from trigger to saved workflow result. Each resolve method builds workflow properties, looks the
 * workflow up in the meter route's workflowDao, and returns a missing match when none is found.
 * Otherwise it returns a matched workflow whose args carry any earlier step results.
 * resolveMatchingFormWorkflow takes a match from resolveWorkflowForRegister and finds the
 * meter-level workflow equivalent to its trigger.
 */
package com.norvezo.reader.syvivik

import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.Meter
import com.norvezo.common.utils.IndexUtils
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.domain.workflows.WorkflowSteps
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.reader.R
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedForm.RegisterInput
import resources.StringResources
import java.text.DecimalFormatSymbols
import com.norvezo.domain.utils.index.IndexUtils as DomainIndexUtils

/**
 * Resolves which workflow should be executed for a selected reading-form outcome.
 */
class SyviVikWorkflowResolver(
    private val meter: Meter,
    private val submittedForm: SubmittedForm,
) {
    /**
     * Taken from the default locale, so the decimal separator used when index strings are compared
     * to each other follows the device settings.
     */
    val decimalFormatSymbols = DecimalFormatSymbols.getInstance()

    // True when the entered main index has the same value as the index from the radio read.
    // Passed as the manual-read constraint when looking up workflows.
    private val indexMatchesReadResult = run {
        // A blank main index is turned into null before parsing, so an empty field never counts as
        // a match.
        val enteredIndex =
            IndexUtils.parseIndexFromDecimalInput(submittedForm.lookUpMainIndex().takeIf { it.isNotBlank() })
        // With no read result this is null, and the expression below then yields false.
        val readRadioIndex = submittedForm.readResult?.index
        // Both sides go through IndexUtils.getIndex, so they are compared in the same form rather
        // than by their raw values; an unparsable entered index gives false.
        readRadioIndex?.let { enteredIndex != null && IndexUtils.getIndex(enteredIndex) == IndexUtils.getIndex(it) } == true
    }

    // Map workflow results by trigger for fast lookup.
    private val resultsByTrigger = if (submittedForm.workflowResults.isNotEmpty()) {
        // associate keeps the last result for each trigger, so if two saved results share a
        // trigger, only the later one can be matched.
        submittedForm.workflowResults.results.associate {
            val workflowPropertiers = it.workflowProperties
            workflowPropertiers.trigger to it
        }
    } else {
        // With no saved results every lookup misses, and every match reports
        // matchesValidationResult as false.
        emptyMap()
    }

    /**
     * Resolves a workflow match for the skip form outcome.
     */
    fun resolveSkipWorkflow(submittedForm: SubmittedForm): WorkflowMatch {
        val formWorkflowType = FormWorkflowTrigger.Skip
        val workflowProperties = WorkflowProperties.MeterWorkflowProperties(
            meterSerial = meter.serial,
            triggerId = formWorkflowType.triggerId,
            codes = submittedForm.selectedReaderCodeIds,
            registerIdToIndex = emptyMap(),
        )

        // The lookup uses the trigger alone, with no manual-read constraint, unlike the register
        // and form lookups below.
        val workflow = meter.route.workflowDao.getByTrigger(formWorkflowType.triggerId)
        if (workflow == null) {
            return WorkflowMatch.missingWorkflow(formWorkflowType.triggerId, workflowProperties)
        }

        // Saved results are keyed by trigger, so the workflow's validationTrigger selects the
        // result saved for it.
        val resultOrNull = resultsByTrigger[workflow.validationTrigger]
        // True only when a saved result exists, holds meter properties, and its codes equal the
        // codes selected now; properties of another type count as no codes.
        val matchesValidationResult = resultOrNull != null &&
            submittedForm.selectedReaderCodeIds == (resultOrNull.workflowProperties as? WorkflowProperties.MeterWorkflowProperties)?.codes.orEmpty()

        // A null ordering defaults to 1 here, while register workflows default to Int.MAX_VALUE.
        return WorkflowMatch.matchedWorkflow(
            validationTrigger = workflow.validationTrigger ?: "",
            matchesValidationResult = matchesValidationResult,
            workflowArgs = WorkflowArgs(
                workflowId = workflow.workflowId,
                entityType = "meter",
                entityId = meter.mid,
                entityValue = workflow.title ?: "",
                workflowNameWithEntityValue = StringResources.asStringRes(
                    R.string.meter,
                    ReaderApplication.getAppContext()
                ),
                workflowSteps = WorkflowSteps.fromString(workflow.steps ?: ""),
                workflowProperties = workflowProperties,
                workflowOrdering = workflow.ordering ?: 1,
                stepResults = resultOrNull?.stepResults,
                entityName = meter.serial,
            )
        )
    }

    /**
     * Resolves a workflow match for a specific register input value that failed validation.
     *
     * The returned [WorkflowMatch] includes both the resolved workflow specification
     * and the validation result that can be compared against the current form state.
     */
    fun resolveWorkflowForRegister(
        syviVikValidationError: SyviVikValidationError,
        registerInput: RegisterInput,
        meter: Meter
    ): WorkflowMatch {
        // Results are grouped by id so they can be found by the resolved workflow's workflowId.
        val resultsByWorkflowId = submittedForm.workflowResults.results.groupBy { it.id }
        // Only these five validation errors have register workflows; any other error returns a
        // not-applicable match at once.
        val formWorkflowType = when (syviVikValidationError) {
            SyviVikValidationError.HiCheckFailedRed -> RVWorkflowTrigger.HighConsumption
            SyviVikValidationError.LoCheckFailedRed -> RVWorkflowTrigger.LowConsumption
            SyviVikValidationError.NoUsage -> RVWorkflowTrigger.ZeroConsumption
            SyviVikValidationError.NegativeFlow -> RVWorkflowTrigger.NegativeConsumption
            SyviVikValidationError.DetectedRollover -> RVWorkflowTrigger.RolloverConsumption
            else -> return WorkflowMatch.notApplicableWorkflow()
        }
        val workflowProperties = WorkflowProperties.RegisterWorkflowProperties(
            index = registerInput.index,
            registerId = registerInput.registerId,
            triggerId = formWorkflowType.triggerId,
            meterSerial = meter.serial,
        )
        // radioRead is true when the entered index equals the radio read, so the choice of
        // workflow can depend on whether the value was confirmed by the radio read.
        val workflow = meter.route.workflowDao.getByTriggerAndManualReadConstraint(
            triggerId = formWorkflowType.triggerId,
            radioRead = indexMatchesReadResult
        )
        if (workflow == null) {
            return WorkflowMatch.missingWorkflow(formWorkflowType.triggerId, workflowProperties)
        }
        // Among the results of this workflow, only the first one saved for this register is
        // reused.
        val existingResultByWorkflowIdAndRegisterId =
            resultsByWorkflowId[workflow.workflowId]?.firstOrNull { it.entityKey == "register" && it.entityValue == registerInput.registerId }
        // A saved index counts as matching if the strings are equal, or if both give the same
        // value from parseEnteredCubicMetersToLitres; a missing result or a missing "index"
        // property gives false.
        val matchesValidationResult =
            existingResultByWorkflowIdAndRegisterId?.workflowProperties?.get("index")
                ?.let { resultRegisterIndex ->
                    resultRegisterIndex == registerInput.index ||
                        DomainIndexUtils.parseEnteredCubicMetersToLitres(resultRegisterIndex, decimalFormatSymbols) ==
                        DomainIndexUtils.parseEnteredCubicMetersToLitres(registerInput.index, decimalFormatSymbols)
                } == true
        // A null ordering becomes Int.MAX_VALUE, and the step results default to an empty list
        // rather than null.
        val workflowArgs = WorkflowArgs(
            workflowId = workflow.workflowId,
            entityType = "register",
            entityId = registerInput.registerId,
            entityValue = workflow.title ?: "",
            workflowNameWithEntityValue = StringResources.asStringRes(
                R.string.rwat,
                ReaderApplication.getAppContext()
            ),
            registerDisplayOrder = registerInput.displayOrder,
            entityName = registerInput.registerName,
            workflowSteps = WorkflowSteps.fromString(workflow.steps ?: ""),
            workflowProperties = workflowProperties,
            workflowOrdering = workflow.ordering ?: Int.MAX_VALUE,
            stepResults = existingResultByWorkflowIdAndRegisterId?.stepResults.orEmpty(),
        )
        // The validation trigger is the register trigger id, not the workflow's own
        // validationTrigger field.
        return WorkflowMatch.matchedWorkflow(
            validationTrigger = formWorkflowType.triggerId,
            matchesValidationResult = matchesValidationResult,
            workflowArgs = workflowArgs
        )
    }

    /**
     * Resolves the equivalent form-triggered workflow for a register workflow trigger.
     */
    fun resolveMatchingFormWorkflow(
        registerWorkflowMatch: WorkflowMatch,
        registerInput: RegisterInput
    ): WorkflowMatch {
        // A trigger id that is not a register trigger yields a not-applicable match.
        val workflowTrigger =
            RVWorkflowTrigger.idToTrigger(registerWorkflowMatch.triggerId) ?: return WorkflowMatch.notApplicableWorkflow()
        // A register trigger with no form-level equivalent also yields a not-applicable match.
        val mappedFormWorkflowType = workflowTrigger.toEquivalentFormWorkflow() ?: return WorkflowMatch.notApplicableWorkflow()
        // registerIdToIndex holds only the register that triggered this match.
        val workflowProperties = WorkflowProperties.MeterWorkflowProperties(
            meterSerial = meter.serial,
            triggerId = mappedFormWorkflowType.triggerId,
            codes = submittedForm.selectedReaderCodeIds,
            registerIdToIndex = mapOf(registerInput.registerId to registerInput.index)
        )
        // The same manual-read constraint as for register workflows is applied to the mapped form
        // trigger.
        val workflow = meter.route.workflowDao.getByTriggerAndManualReadConstraint(
            mappedFormWorkflowType.triggerId,
            indexMatchesReadResult
        )
        if (workflow == null) {
            return WorkflowMatch.missingWorkflow(mappedFormWorkflowType.triggerId, workflowProperties)
        }
        // The saved result is found by the validation trigger of the form workflow, not by the
        // register trigger.
        val rvWorkflowResult = resultsByTrigger[workflow.validationTrigger]

        // Only the index saved for this register is compared with the current input, using the
        // locale's separators; a missing result or non-meter properties give false.
        val matchesValidationResult =
            (rvWorkflowResult?.workflowProperties as? WorkflowProperties.MeterWorkflowProperties)?.let { resultProperties ->
                DomainIndexUtils.cubicMetersIndexStringEquals(
                    resultProperties.registerIdToIndex[registerInput.registerId],
                    registerInput.index,
                    decimalFormatSymbols
                )
            } ?: false
        // This match is built like the skip match, but its properties also carry the register
        // index that set it off.
        return WorkflowMatch.matchedWorkflow(
            validationTrigger = workflow.validationTrigger ?: "",
            matchesValidationResult = matchesValidationResult,
            workflowArgs = WorkflowArgs(
                workflowId = workflow.workflowId,
                entityType = "meter",
                entityId = meter.mid,
                entityValue = workflow.title ?: "",
                workflowNameWithEntityValue = StringResources.asStringRes(
                    R.string.meter,
                    ReaderApplication.getAppContext()
                ),
                workflowSteps = WorkflowSteps.fromString(workflow.steps ?: ""),
                workflowProperties = workflowProperties,
                workflowOrdering = workflow.ordering ?: 1,
                stepResults = rvWorkflowResult?.stepResults,
                entityName = meter.serial,
            )
        )
    }
}
