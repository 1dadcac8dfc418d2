/*
 * Finds the workflow that a validation result calls for on a meter, builds the arguments to run
 * it, and reports whether a result saved earlier in the submitted form still fits the current
 * input. The constructor indexes the form's earlier workflow results by trigger. It also decides
 * once whether the typed main index equals the wireless read index, and that flag selects the
 * manual-read variant in two of the stored-workflow lookups. resolveWorkflowForRegister maps a
 * register error to a reading trigger, resolveMatchingFormWorkflow turns that match's trigger into
 * the equivalent meter-level trigger, and resolveSkipWorkflow handles a skipped meter. Each method
 * returns a not-applicable, missing or matched WorkflowMatch.
 */
package com.norvezo.reader.syvivik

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
import com.norvezo.syvivik.domain.validation.SubmittedForm
import resources.asStringRes

class ValidationWorkflowResolver(
    private val meter: Meter,
    private val submittedForm: SubmittedForm) {

    /**
     * Keyed by each earlier result's trigger. If two results share a trigger, toMap keeps the
     * later one in the list.
     */
    private val triggerToWorkflow: Map<String, WorkflowResult>
    /**
     * True only when both the parsed main index and the wireless index are present and getIndex
     * gives equal values for them. It is false if either one is null.
     */
    private val isUnchangedSelnoTec: Boolean

    init {
        triggerToWorkflow = if (submittedForm.workflowResults.isNotEmpty()) {
            submittedForm.workflowResults.results.map { it.workflowProperties.trigger to it }.toMap()
        } else {
            mapOf()
        }

        val mainIndex = submittedForm.lookUpMainIndex()
        // A blank main index is passed as null rather than as text. If parsing yields null,
        // isUnchangedSelnoTec ends up false.
        val mainRegisterIndex = IndexUtils.parseIndexFromDecimalInput(if (!mainIndex.isBlank()) mainIndex else null)
        val wirelessIndex = submittedForm.readResult?.index
        isUnchangedSelnoTec =
            wirelessIndex?.let { mainRegisterIndex?.let { IndexUtils.getIndex(it) == IndexUtils.getIndex(
                wirelessIndex
            ) } } ?: false
    }

    fun resolveWorkflowForRegister(
        syviVikValidationError: SyviVikValidationError,
        registerInput: SubmittedForm.RegisterInput,
        meter: Meter
    ): WorkflowMatch {

        // Groups earlier results by workflow id, so the lookup below gets every saved run of the
        // matched workflow across all registers. The find then narrows that list to this register.
        val registerModifiedWorkflows : Map<Int?, List<WorkflowResult>> = submittedForm.workflowResults.results.groupBy {
            it.id
        }
        // Only these five errors have reading workflows. Amber checks, dial and decimal counts and
        // all other errors return not-applicable before any stored-workflow lookup.
        val readingWorkflowTrigger = when (syviVikValidationError) {
            SyviVikValidationError.HiCheckFailedRed -> RVWorkflowTrigger.HighConsumption
            SyviVikValidationError.LoCheckFailedRed -> RVWorkflowTrigger.LowConsumption
            SyviVikValidationError.NoUsage -> RVWorkflowTrigger.ZeroConsumption
            SyviVikValidationError.NegativeFlow -> RVWorkflowTrigger.NegativeConsumption
            SyviVikValidationError.DetectedRollover -> RVWorkflowTrigger.RolloverConsumption
            else -> { return  WorkflowMatch.notApplicableWorkflow() }
        }
        val getWorkflow = {
            meter.route.workflowDao.getByTriggerAndManualReadConstraint(readingWorkflowTrigger.triggerId, isUnchangedSelnoTec)
        }
        val registerWorkflowProperties = WorkflowProperties.RegisterWorkflowProperties(registerInput.index, registerInput.registerId, readingWorkflowTrigger.triggerId, meter.serial)
        // When no stored workflow exists for the trigger and manual-read flag, the result is
        // missingWorkflow, which still carries this register's properties.
        val workflowEntity = getWorkflow() ?: return WorkflowMatch.missingWorkflow(readingWorkflowTrigger.triggerId, registerWorkflowProperties)
        val modifiedWorkflowsWithThisWorkflowEntity = registerModifiedWorkflows[workflowEntity.workflowId]
        val modifiedWorkflow = modifiedWorkflowsWithThisWorkflowEntity?.find {
            it.entityKey == "register" && it.entityValue == registerInput.registerId
        }
        // A missing ordering becomes Int.MAX_VALUE here but 1 in the two meter-level methods.
        // subOrder takes the register's display order.
        val parameters = WorkflowArgs(
            workflowId = workflowEntity.workflowId,
            entityKey = "register",
            entityValue = registerInput.registerId,
            workflowTitle = workflowEntity.title ?: "",
            entityTitle = R.string.register.asStringRes(ReaderApplication.getAppContext()),
            workflowSteps = WorkflowSteps.fromString(workflowEntity.steps ?: ""),
            workflowProperties = registerWorkflowProperties,
            order = workflowEntity.ordering ?: Int.MAX_VALUE,
            subOrder = registerInput.displayOrder,
            existingData = modifiedWorkflow?.stepResults ?: listOf(),
            workflowSubtitle = registerInput.registerName
        )

        // The saved run fits only when it recorded an "index" property equal to the current
        // register index. A different saved index, or no saved run for this register, gives false.
        return WorkflowMatch.matchedWorkflow(readingWorkflowTrigger.triggerId,
            (modifiedWorkflow?.workflowProperties?.get("index")?.let { it == registerInput.index } ?: false)
        , parameters)
    }

    /**
     * Uses the Skip trigger without the manual-read constraint. It finds earlier results by the
     * stored entity's validationTrigger, not by the id it queried with.
     */
    fun resolveSkipWorkflow(submittedForm: SubmittedForm): WorkflowMatch {
        val formWorkflowTrigger = FormWorkflowTrigger.Skip
        val meterWorkflowProperties = WorkflowProperties.MeterWorkflowProperties(meter.serial, submittedForm.selectedReaderCodeIds, formWorkflowTrigger.triggerId, mapOf())
        val workflowEntity = meter.route.workflowDao.getByTrigger(formWorkflowTrigger.triggerId)
            ?: return WorkflowMatch.missingWorkflow(formWorkflowTrigger.triggerId, meterWorkflowProperties)
        val workflow = triggerToWorkflow[workflowEntity.validationTrigger]

        val parameters = WorkflowArgs(
            workflowId = workflowEntity.workflowId,
            entityKey = "meter",
            entityValue = meter.mid,
            workflowTitle = workflowEntity.title ?: "",
            entityTitle = R.string.meter.asStringRes(context = ReaderApplication.getAppContext()),
            workflowSteps = WorkflowSteps.fromString(workflowEntity.steps ?: ""),
            workflowProperties = meterWorkflowProperties,
            order = workflowEntity.ordering ?: 1,
            existingData = workflow?.stepResults,
            workflowSubtitle = meter.serial
        )

        // Saved skip data fits only when the reader codes chosen now equal the codes saved with
        // it. An earlier result without meter properties is compared against an empty set.
        val workflowsMachedReaderCodes = if (workflow == null) {
            false
        } else {
            val codes = (workflow.workflowProperties as? WorkflowProperties.MeterWorkflowProperties)?.codes ?: emptySet()
            submittedForm.selectedReaderCodeIds == codes
        }
        // A null validationTrigger is reported as an empty trigger id.
        return WorkflowMatch.matchedWorkflow(workflowEntity.validationTrigger ?: "", workflowsMachedReaderCodes, parameters)
    }

    /**
     * Expects a match produced by resolveWorkflowForRegister and reads its triggerId. If that id
     * maps to no reading trigger, or the trigger has no form equivalent, the result is
     * not-applicable.
     */
    fun resolveMatchingFormWorkflow(
        registerWorkflowMatch: WorkflowMatch,
        registerInput: SubmittedForm.RegisterInput
    ): WorkflowMatch {
        val formWorkflowTrigger = RVWorkflowTrigger.idToTrigger(registerWorkflowMatch.triggerId)?.toEquivalentFormWorkflow()
            ?: return  WorkflowMatch.notApplicableWorkflow()
        // Records only this register's id and index, so a saved run is later judged against the
        // register that raised it.
        val meterWorkflowProperties = WorkflowProperties.MeterWorkflowProperties(meter.serial, submittedForm.selectedReaderCodeIds, formWorkflowTrigger.triggerId,
            mapOf(registerInput.registerId to registerInput.index))
        val workflowEntity = meter.route.workflowDao.getByTriggerAndManualReadConstraint(formWorkflowTrigger.triggerId, isUnchangedSelnoTec)
            ?: return  WorkflowMatch.missingWorkflow(formWorkflowTrigger.triggerId, meterWorkflowProperties)
        val workflow = triggerToWorkflow[workflowEntity.validationTrigger]

        val parameters = WorkflowArgs(
            workflowId = workflowEntity.workflowId,
            entityKey = "meter",
            entityValue = meter.mid,
            workflowTitle = workflowEntity.title ?: "",
            entityTitle = R.string.meter.asStringRes(context = ReaderApplication.getAppContext()),
            workflowSteps = WorkflowSteps.fromString(workflowEntity.steps ?: ""),
            workflowProperties = meterWorkflowProperties,
            order = workflowEntity.ordering ?: 1,
            existingData = workflow?.stepResults,
            workflowSubtitle = meter.serial
        )
        val meterProperties = workflow?.workflowProperties as? WorkflowProperties.MeterWorkflowProperties
        // Saved data fits only when the earlier meter-level run stored the same index for this
        // register id. A different index, no entry for the register, or no meter properties at all
        // gives false.
        val workflowHasAssociatedRegister = if (meterProperties != null) {
            val registerIdToIndex = meterProperties.registerIdToIndex
            registerIdToIndex[registerInput.registerId] == registerInput.index
        } else {
            false
        }
        return WorkflowMatch.matchedWorkflow(workflowEntity.validationTrigger ?: "", workflowHasAssociatedRegister, parameters)
    }

}
