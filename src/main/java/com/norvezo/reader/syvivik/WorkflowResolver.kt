package com.norvezo.reader.syvivik

import com.norvezo.syvivik.domain.validation.SubmittedForm
import resources.ResourceStrings
import com.norvezo.common.ReaderApplication
import com.norvezo.common.model.Meter
import com.norvezo.common.utils.IndexUtils
import com.norvezo.domain.workflows.WorkflowArgs
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowProperties
import com.norvezo.domain.workflows.WorkflowResult
import com.norvezo.domain.workflows.WorkflowSteps
import com.norvezo.reader.R
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import java.text.DecimalFormatSymbols

/**
 * Class responsible to resolve the correct workflow depending on the provided input by the user
 */
class WorkflowResolver(
    private val meter: Meter,
    val submittedForm: SubmittedForm,
) {
    private val resultsByTrigger: Map<String?, WorkflowResult>
    val decimalFormatSymbols: DecimalFormatSymbols
    private val indexUnchanged: Boolean

    init {
        // associateBy keeps the last result when two share a trigger, and a null trigger is a
        // valid key.
        resultsByTrigger = if (submittedForm.workflowResults.isNotEmpty()) {
            submittedForm.workflowResults.results.associateBy { it.workflowProperties.trigger }
        } else {
            emptyMap()
        }
        // Default-locale symbols decide the decimal separator used when comparing entered index
        // strings.
        decimalFormatSymbols = DecimalFormatSymbols.getInstance()

        // Blank input parses as null. So indexUnchanged is true only when both the entered and the
        // previously read index exist and IndexUtils.getIndex gives the same value for both. It
        // selects workflows by their manual-read constraint.
        val parsedIndex = submittedForm.lookUpMainIndex().let {
            IndexUtils.parseIndexFromDecimalInput(
                it.ifBlank { null },
            )
        }
        val originalIndex = submittedForm.readResult?.index
        indexUnchanged = originalIndex != null && parsedIndex != null &&
            (IndexUtils.getIndex(parsedIndex) == IndexUtils.getIndex(originalIndex))
    }

    /** Identifies a matching workflow with the specified register input.
     * @param registerWorkflowMatch The workflow of which one workflow should match with the submitted form input.
     * @param registerInput The saved register input data.
     * @return A data class object, indicating the workflow and the submitted form input
     */
    fun resolveMatchingFormWorkflow(
        registerWorkflowMatch: WorkflowMatch,
        registerInput: SubmittedForm.RegisterInput,
    ): WorkflowMatch {
        // Unknown trigger ids, or ones with no form equivalent, yield a not-applicable match
        // rather than a missing one.
        val matchingFormWorkflow = RVWorkflowTrigger.idToTrigger(registerWorkflowMatch.triggerId)
            ?.toEquivalentFormWorkflow() ?: return WorkflowMatch.notApplicableWorkflow()

        val workflowProperties = WorkflowProperties.MeterWorkflowProperties(
            serial = meter.serial,
            codes = submittedForm.selectedReaderCodeIds,
            trigger = matchingFormWorkflow.triggerId,
            registerIdToIndex = mapOf(registerInput.registerId to registerInput.index),
        )

        // With no configured workflow, the caller still receives the trigger and properties
        // through missingWorkflow.
        val workflow = meter.route.workflowDao.getByTriggerAndManualReadConstraint(
            trigger = matchingFormWorkflow.triggerId,
            indexUnchanged = indexUnchanged,
        ) ?: return WorkflowMatch.missingWorkflow(
            trigger = matchingFormWorkflow.triggerId,
            workflowProperties = workflowProperties,
        )

        // Results are looked up by the workflow's validationTrigger, not by the trigger used in
        // the query above.
        val result = resultsByTrigger[workflow.validationTrigger] // can be null
        return WorkflowMatch.matchedWorkflow(
            trigger = workflow.validationTrigger.orEmpty(),
            matches = (result?.workflowProperties as? WorkflowProperties.MeterWorkflowProperties)
                ?.takeIf {
                    // This is fully qualified because the imported IndexUtils from
                    // com.norvezo.common.utils has the same simple name. A stored result counts as
                    // matching only when its index for this register equals the input in litres.
                    com.norvezo.domain.utils.index.IndexUtils
                        .indexStringLitresEquals(
                            it.registerIdToIndex[registerInput.registerId],
                            registerInput.index,
                            decimalFormatSymbols,
                        )
                } != null,
            args = WorkflowArgs(
                workflowId = workflow.workflowId,
                type = "meter",
                id = meter.mid,
                title = workflow.title.orEmpty(),
                destination = ResourceStrings.asStringRes(
                    R.string.done,
                    ReaderApplication.getAppContext(),
                ),
                steps = WorkflowSteps.fromString(workflow.steps.orEmpty()),
                workflowProperties = workflowProperties,
                identifier = meter.serial,
                stepResults = result?.stepResults,
                order = workflow.ordering ?: 1,
            ),
        )
    }

    /** Identifies a matching workflow with the specified submitted form input.
     * Matching workflows are workflows that have been skipped manually by the user.
     * @param submittedForm Meter niveau input data provided by the user.
     * @return A data class object, indicating the workflow and the submitted form input
     */
    fun resolveSkipWorkflow(submittedForm: SubmittedForm): WorkflowMatch {
        // Skip uses getByTrigger, so indexUnchanged plays no part, and no register indexes are
        // recorded.
        val formWorkflow = FormWorkflowTrigger.Skip

        val workflowProperties = WorkflowProperties.MeterWorkflowProperties(
            serial = meter.serial,
            codes = submittedForm.selectedReaderCodeIds,
            trigger = formWorkflow.triggerId,
            registerIdToIndex = emptyMap(),
        )

        val workflow = meter.route.workflowDao.getByTrigger(
            trigger = formWorkflow.triggerId,
        ) ?: return WorkflowMatch.missingWorkflow(
            trigger = formWorkflow.triggerId,
            workflowProperties = workflowProperties,
        )

        val result = resultsByTrigger[workflow.validationTrigger]
        // Codes must equal the stored set exactly. A stored result without codes is treated as an
        // empty set, so it matches only when no codes are selected.
        val resultMatches = result != null &&
            submittedForm.selectedReaderCodeIds ==
            ((result.workflowProperties as? WorkflowProperties.MeterWorkflowProperties)?.codes ?: emptySet())
        return WorkflowMatch.matchedWorkflow(
            trigger = workflow.validationTrigger.orEmpty(),
            matches = resultMatches,
            args = WorkflowArgs(
                workflowId = workflow.workflowId,
                type = "meter",
                id = meter.mid,
                title = workflow.title.orEmpty(),
                destination = ResourceStrings.asStringRes(
                    R.string.done,
                    ReaderApplication.getAppContext(),
                ),
                steps = WorkflowSteps.fromString(workflow.steps.orEmpty()),
                workflowProperties = workflowProperties,
                identifier = meter.serial,
                stepResults = result?.stepResults,
                order = workflow.ordering ?: 1,
            ),
        )
    }

    /** Identifies a matching workflow with the specified submitted form input.
     * Only the input for the specified register is necessary to identify the workflow.
     * @param syviVikValidationError A SyviVikValidationError indicating the workflow for which to identify a matching instance.
     * @param registerInput The saved register input data.
     * @param meter A meter data object used for validation context that has the same identifier as the meter in the provided form input.
     * @return A data class object, indicating the workflow and the submitted form input
     */
    fun resolveWorkflowForRegister(
        syviVikValidationError: SyviVikValidationError,
        registerInput: SubmittedForm.RegisterInput,
        meter: Meter,
    ): WorkflowMatch {
        // Results are grouped by id and later looked up by workflowId. This method uses the meter
        // parameter for serial and route, not the constructor's meter.
        val stepResultsByWorkflowKey = submittedForm.workflowResults.results.groupBy { it.id }

        // Only these five validation errors have register workflows; any other error is not
        // applicable.
        val registerFormTrigger = when (syviVikValidationError) {
            SyviVikValidationError.HiCheckFailedRed -> RVWorkflowTrigger.HighConsumption
            SyviVikValidationError.LoCheckFailedRed -> RVWorkflowTrigger.LowConsumption
            SyviVikValidationError.NoUsage -> RVWorkflowTrigger.ZeroConsumption
            SyviVikValidationError.NegativeFlow ->
                RVWorkflowTrigger.NegativeConsumption
            SyviVikValidationError.DetectedRollover ->
                RVWorkflowTrigger.RolloverConsumption
            else -> return WorkflowMatch.notApplicableWorkflow()
        }

        val workflowProperties = WorkflowProperties.RegisterWorkflowProperties(
            index = registerInput.index,
            registerId = registerInput.registerId,
            trigger = registerFormTrigger.triggerId,
            serial = meter.serial,
        )

        val matchingWorkflow = meter.route.workflowDao.getByTriggerAndManualReadConstraint(
            trigger = registerFormTrigger.triggerId,
            indexUnchanged = indexUnchanged,
        ) ?: return WorkflowMatch.missingWorkflow(
            trigger = registerFormTrigger.triggerId,
            workflowProperties = workflowProperties,
        )

        val stepResults = stepResultsByWorkflowKey[matchingWorkflow.workflowId]
        // Only a result recorded for this register id is considered, and the first one wins.
        val workflowResult = stepResults?.firstOrNull {
            it.entityKey == "register" && it.entityValue == registerInput.registerId
        }
        val registerIndex = workflowResult?.workflowProperties?.get("index")
        // An exact string match short-circuits. Otherwise both strings are parsed from cubic
        // metres to litres, so differently written forms of the same amount still match.
        val resultMatches = workflowResult != null && registerIndex != null &&
            (
                registerIndex == registerInput.index ||
                    com.norvezo.domain.utils.index.IndexUtils.parseEnteredCubicMetersToLitres(
                        registerIndex,
                        decimalFormatSymbols,
                    ) == com.norvezo.domain.utils.index.IndexUtils.parseEnteredCubicMetersToLitres(
                        registerInput.index,
                        decimalFormatSymbols,
                    )
                )
        // Register workflows without an ordering default to Int.MAX_VALUE, whereas meter workflows
        // default to 1. secondaryOrder carries the register's display order.
        return WorkflowMatch.matchedWorkflow(
            trigger = registerFormTrigger.triggerId,
            matches = resultMatches,
            args = WorkflowArgs(
                workflowId = matchingWorkflow.workflowId,
                type = "register",
                id = registerInput.registerId,
                title = matchingWorkflow.title.orEmpty(),
                destination = ResourceStrings.asStringRes(
                    R.string.registerWorkflowTitle,
                    ReaderApplication.getAppContext(),
                ),
                steps = WorkflowSteps.fromString(matchingWorkflow.steps.orEmpty()),
                workflowProperties = workflowProperties,
                identifier = registerInput.registerName,
                stepResults = workflowResult?.stepResults.orEmpty(),
                order = matchingWorkflow.ordering ?: Int.MAX_VALUE,
                secondaryOrder = registerInput.displayOrder,
            ),
        )
    }
}
