/*
 * Defines the base for the steps of a workflow wizard, which form a tree in which each step holds
 * its parent Wizard and shares the wizard and its TelleDexState data. Changes flow in both
 * directions through the tree. Assigning innerSteps reports the change up through stepsChanged,
 * parent by parent, and setting canGoNext asks the wizard to refresh its buttons. onDataChanged
 * goes down to every inner step. byName turns a step name from a workflow definition into a new
 * concrete step, or null.
 */
package com.norvezo.reader.workflows

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BaseObservable

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.common.workflows.WorkflowDefinition

import steps.AddPhotoDependingOnStopCockStep
import steps.AddPhotoIfOverThresholdStep
import steps.CheckReadValidityStep
import steps.CheckSerialStep
import steps.CheckStopCockSighted
import steps.CheckStopCockSteps
import steps.EnterChangedMetersDetailsStep
import steps.EnterCommentForMisconfiguredStep
import app.leakdetection.EnterCommentsStep
import steps.EnterLeakLocationStep
import steps.EnterLeakRateStep
import steps.EnterMeterTestStep
import steps.EnterMeterTurningStep
import steps.EnterOtherReasonStep
import steps.EnterReadingForFaultStep
import steps.ObstructionCardLeft
import steps.OptionalCommentsStep
import steps.OptionalOtherReasonStep
import steps.OptionalPhotoStep
import app.leakdetection.PhotoStep
import steps.ReadIndexStep
import steps.RollCountStep
import steps.RunSkipsSteps
import steps.SelectBackflowReasonSteps
import steps.SelectHighConsReasonStep
import steps.SelectLowConsReasonStep
import steps.SelectRolloverConsReasonStep
import steps.SelectZeroConsReasonStep
import steps.StepNotifyAdmin
import steps.TroubleSteps

import app.telledex.state.TelleDexState
import app.telledex.state.Wizard

abstract class WorkflowStep2(val parent: Wizard): BaseObservable(), Wizard {

    var workflowDefinition: WorkflowDefinition? = null

    override val wizard: WorkflowWizard = parent.wizard

    /**
     * Null when the parent is not itself a step, which marks a top-level step.
     */
    override val parentStep: WorkflowStep2? = parent as? WorkflowStep2

    var showDot = true

    /**
     * Subclasses opt in by overriding the getter.
     */
    open val allowDuplicates: Boolean
        get() = false

    abstract val title: String

    abstract fun createView(context: Context, parent: ViewGroup): View

    /**
     * Recurses through the whole subtree; an override that skips super stops the notice at that
     * step.
     */
    open fun onDataChanged() {
        innerSteps.forEach {
            it.onDataChanged()
        }
    }
    /**
     * Property initializers run in declaration order, so this reads wizard only because wizard is
     * declared above it; moving this line higher would read it before it is set.
     */
    val data: TelleDexState = wizard.data

    open fun initialize(context: Context) {

    }

    open fun nextButtonClicked(): Boolean {
        return true
    }

    abstract fun onSaveReadClicked(output: OblaZoOutput)

    /**
     * Replacing the list, even with an equal one, always notifies the parent with this step, not
     * with the inner steps themselves.
     */
    var innerSteps: List<WorkflowStep2> = emptyList()
        set(value) {
            // The field is stored before notifying so that anything reacting to the change already
            // sees the new list.
            field = value
            parent.stepsChanged(this)
        }

    /**
     * Forwards unchanged, so a notice from a deep step climbs through each parent step until it
     * reaches a Wizard that is not a step.
     */
    override fun stepsChanged(workflowStep: WorkflowStep2) {
        parent.stepsChanged(workflowStep)
    }

    /**
     * Every assignment refreshes the buttons, even when the value is unchanged.
     */
    var canGoNext: Boolean = true
        set(value) {
            // Stored first so updateButtons runs against the new value.
            field = value
            wizard.updateButtons()
        }

    open fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {

    }

    open fun onActivityResumed(context: Context) {

    }

    companion object {
        /**
         * Matches exact, case-sensitive names and builds a new instance on each call. Several
         * aliases share one step: "check-serial" and "confirm-serial" both give CheckSerialStep.
         * Any unlisted name gives null, which callers must handle.
         */
        fun byName(stepName: String, parent: Wizard): WorkflowStep2? {
            return when(stepName) {
                "check-serial", "confirm-serial" -> CheckSerialStep(parent)
                "confirm-index" -> ReadIndexStep(parent)
                "enter-reading-for-fault" -> EnterReadingForFaultStep(parent)
                "enter-changed-meter-details", "enter-changed-meters-details",
                    "changed-meters-details" -> EnterChangedMetersDetailsStep(parent)
                "enter-comment-misconfigured" -> EnterCommentForMisconfiguredStep(parent)
                "select-meter-tested", "enter-meter-test" -> EnterMeterTestStep(parent)
                "enter-leak-location" -> EnterLeakLocationStep(parent)
                "enter-leak-rate" -> EnterLeakRateStep(parent)
                "check-meter-turning", "enter-meter-turning" -> EnterMeterTurningStep(parent)
                "step-notify-admin" -> StepNotifyAdmin(parent)
                "obstruction-card-left" -> ObstructionCardLeft(parent)
                "check-stop-cock", "check-stop-cock-on" -> CheckStopCockSteps(parent)
                "add-photo-depending-on-stop-cock" -> AddPhotoDependingOnStopCockStep(parent)
                "add-photo-if-over-threshold" -> AddPhotoIfOverThresholdStep(parent)
                "optional-photo" -> OptionalPhotoStep(parent)
                "add-photo" -> PhotoStep(parent)
                "optional-comments" -> OptionalCommentsStep(parent)
                "enter-comments" -> EnterCommentsStep(parent)
                "enter-other-reason" -> EnterOtherReasonStep(parent)
                "optional-other-reason" -> OptionalOtherReasonStep(parent)
                "select-low-cons-reason" -> SelectLowConsReasonStep(parent)
                "select-high-cons-reason" -> SelectHighConsReasonStep(parent)
                "select-backflow-reason" -> SelectBackflowReasonSteps(parent)
                "select-zero-cons-reason" -> SelectZeroConsReasonStep(parent)
                "select-rollover-cons-reason" -> SelectRolloverConsReasonStep(parent)
                "check-stop-cock-sighted" -> CheckStopCockSighted(parent)
                "count-black-rollers" -> RollCountStep(parent)
                "run-skip-steps" -> RunSkipsSteps(parent)
                "read-validation-message", "consumption-message" -> CheckReadValidityStep(parent)
                "run-trouble-steps" -> TroubleSteps(parent)
                else -> null
            }
        }
    }
}
