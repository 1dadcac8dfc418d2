/*
 * Defines the base for wizard steps, each an observable view model that is created from a workflow
 * step name by byName and attached to a parent, which is either another step or some other
 * WorkflowStepParent. Every step in a chain takes its wizard from its parent, and its data from
 * that wizard, so nested steps read and write one shared data object. Steps nest through
 * innerSteps, and replacing that list sends stepsChanged up the parent chain until it reaches a
 * parent that is not a step. Subclasses fill in the view, title and save output, and can override
 * hooks for initialization, activity resume and result, the Next button and data changes. Each
 * write to canGoNext asks the wizard to refresh its buttons.
 */
package com.norvezo.reader.workflows

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BaseObservable

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.common.workflows.WorkflowDefinition
import com.norvezo.reader.workflows.steps.StepAddPhoto
import com.norvezo.reader.workflows.steps.StepAddPhotoDependingOnStopCock
import com.norvezo.reader.workflows.steps.StepAddPhotoIfOverThreshold
import com.norvezo.reader.workflows.steps.StepChangedMeterDetails
import com.norvezo.reader.workflows.steps.StepCheckMeterTurning
import com.norvezo.reader.workflows.steps.StepConfirmIndex
import com.norvezo.reader.workflows.steps.StepConfirmSerial
import com.norvezo.reader.workflows.steps.StepCountBlackRollers
import com.norvezo.reader.workflows.steps.StepEnterComments
import com.norvezo.reader.workflows.steps.StepEnterCommentsWhenMisconfigured
import com.norvezo.reader.workflows.steps.StepEnterLeakLocation
import com.norvezo.reader.workflows.steps.StepEnterLeakRate
import com.norvezo.reader.workflows.steps.StepEnterOtherReason
import com.norvezo.reader.workflows.steps.StepEnterReadingForFault
import com.norvezo.reader.workflows.steps.StepMeterTested
import com.norvezo.reader.workflows.steps.StepNotifyAdmin
import com.norvezo.reader.workflows.steps.StepObstructionCardLeft
import com.norvezo.reader.workflows.steps.StepOptionalComments
import com.norvezo.reader.workflows.steps.StepOptionalOtherReason
import com.norvezo.reader.workflows.steps.StepOptionalPhoto
import com.norvezo.reader.workflows.steps.StepReadValidationMessage
import com.norvezo.reader.workflows.steps.StepRunSkipSteps
import com.norvezo.reader.workflows.steps.StepRunTroubleSteps
import com.norvezo.reader.workflows.steps.StepSelectBackflowReason
import com.norvezo.reader.workflows.steps.StepSelectHighConsReason
import com.norvezo.reader.workflows.steps.StepSelectLowConsReason
import com.norvezo.reader.workflows.steps.StepSelectRolloverReason
import com.norvezo.reader.workflows.steps.StepSelectZeroConsReason
import com.norvezo.reader.workflows.steps.StepStopCockOn
import com.norvezo.reader.workflows.steps.StepStopCockSighted

/**
 * A step is also a WorkflowStepParent, so inner steps can use it as their parent and pass their
 * notifications up through it.
 */
abstract class WorkflowStep(val parent: WorkflowStepParent) : BaseObservable(), WorkflowStepParent {

    open fun onActivityResumed(context: Context) { }

    open fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) { }

    /**
     * Each step writes its part of the saved reading into output here; a step with nothing to
     * record can leave the body empty.
     */
    abstract fun onSaveReadClicked(output: OblaZoOutput)

    open fun initialize(context: Context) { }

    /**
     * Evaluated once at construction from the parent, so every step in a nested chain ends up with
     * the same wizard as the top-level parent.
     */
    override val wizard = parent.wizard

    /**
     * Non-null only when the parent is itself a step; a step whose parent is some other
     * WorkflowStepParent reports null.
     */
    override val parentStep: WorkflowStep?
        get() = if (parent is WorkflowStep) parent else null

    abstract fun createView(context: Context, parent: ViewGroup): View

    abstract val title: String?

    var showDot = true

    open val allowDuplicates = false

    /**
     * Property initializers run in declaration order, so this must stay below wizard; moved above
     * it, wizard would still be null when it is read.
     */
    val data = wizard.data

    open fun nextButtonClicked(): Boolean {
        return true
    }

    /**
     * Passes the change down to every inner step, so an override that skips super leaves nested
     * steps working from stale data.
     */
    open fun onDataChanged() {
        innerSteps.forEach { it.onDataChanged() }
    }

    var workflowDefinition: WorkflowDefinition? = null

    /**
     * Only the initial empty list skips the setter; every later assignment, even of the same list,
     * notifies the parent.
     */
    var innerSteps = listOf<WorkflowStep>()
        protected set(value) {
            field = value
            parent.stepsChanged(this)
        }

    /**
     * updateButtons runs on every assignment, even when the value does not change.
     */
    var canGoNext = true
        set(value) {
            field = value
            wizard.updateButtons()
        }

    /**
     * Forwards the argument unchanged, so the step that reaches the top of the chain is the one
     * whose innerSteps changed, not this step.
     */
    override
    fun stepsChanged(workflowStep: WorkflowStep) {
        parent.stepsChanged(workflowStep)
    }

    /**
     * Several names are aliases for one class; for example "enter-meter-turning" and
     * "check-meter-turning" both give StepCheckMeterTurning. Each call builds a new instance.
     */
    companion object {
        // Creates the step for a workflow step name, or null if the name is unknown
        fun byName(stepName: String, parent: WorkflowStepParent): WorkflowStep? = when (stepName) {
            "select-low-cons-reason"            -> StepSelectLowConsReason(parent)
            "select-high-cons-reason"           -> StepSelectHighConsReason(parent)
            "select-zero-cons-reason"           -> StepSelectZeroConsReason(parent)
            "select-rollover-cons-reason"       -> StepSelectRolloverReason(parent)
            "select-backflow-reason"            -> StepSelectBackflowReason(parent)
            "enter-meter-turning"               -> StepCheckMeterTurning(parent)
            "check-meter-turning"               -> StepCheckMeterTurning(parent)
            "add-photo-depending-on-stop-cock"  -> StepAddPhotoDependingOnStopCock(parent)
            "add-photo-if-over-threshold"       -> StepAddPhotoIfOverThreshold(parent)
            "add-photo"                         -> StepAddPhoto(parent)
            "confirm-index"                     -> StepConfirmIndex(parent)
            "confirm-serial"                    -> StepConfirmSerial(parent)
            "check-serial"                      -> StepConfirmSerial(parent)
            "count-black-rollers"               -> StepCountBlackRollers(parent)
            "enter-leak-location"               -> StepEnterLeakLocation(parent)
            "enter-leak-rate"                   -> StepEnterLeakRate(parent)
            "enter-changed-meter-details"       -> StepChangedMeterDetails(parent)
            "changed-meters-details"            -> StepChangedMeterDetails(parent)
            "check-stop-cock-sighted"           -> StepStopCockSighted(parent)
            "check-stop-cock-on"                -> StepStopCockOn(parent)
            "check-stop-cock"                   -> StepStopCockOn(parent)
            "select-meter-tested"               -> StepMeterTested(parent)
            "enter-meter-test"                  -> StepMeterTested(parent)
            "enter-changed-meters-details"      -> StepChangedMeterDetails(parent)
            "obstruction-card-left"             -> StepObstructionCardLeft(parent)
            "run-skip-steps"                    -> StepRunSkipSteps(parent)
            "run-trouble-steps"                 -> StepRunTroubleSteps(parent)
            "step-notify-admin"                 -> StepNotifyAdmin(parent)
            "enter-reading-for-fault"           -> StepEnterReadingForFault(parent)
            "enter-other-reason"                -> StepEnterOtherReason(parent)
            "optional-other-reason"             -> StepOptionalOtherReason(parent)
            "optional-photo"                    -> StepOptionalPhoto(parent)
            "enter-comments"                    -> StepEnterComments(parent)
            "enter-comment-misconfigured"       -> StepEnterCommentsWhenMisconfigured(parent)
            "optional-comments"                 -> StepOptionalComments(parent)
            "read-validation-message"           -> StepReadValidationMessage(parent)
            "consumption-message"               -> StepReadValidationMessage(parent)
            else                                -> null
        }
    }
}
