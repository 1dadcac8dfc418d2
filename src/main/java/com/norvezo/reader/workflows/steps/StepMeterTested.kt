package com.norvezo.reader.workflows.steps

import android.content.Context

import com.norvezo.common.workflows.OblaZoOutput
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization.getString
import com.norvezo.reader.workflows.WorkflowStep
import com.norvezo.reader.workflows.WorkflowStepParent

class StepMeterTested(parent: WorkflowStepParent): StepMessageAndRadios<Boolean>(parent) {

    override val title: String get() {
        return getString(R.string.check_meter_tested_title)
    }

    override fun initialize(context: Context) {
        message = getString(R.string.meter_test_text)
        response1 = getString(R.string.yes)
        response2 = getString(R.string.no)
        response3 = null
        // Values pair with the responses by position, so Yes maps to true and No to false. A null
        // response3 leaves only two choices.
        values = listOf(true, false)
        super.initialize(context)
        // Called once after setup, with the stored answer as the selection, so the inner steps
        // match it before the user changes anything.
        selectedValue = getInitialValue()
        valueChanged()
    }

    override fun getInitialValue(): Boolean? {
        return wizard.data.meterTested
    }

    /** The various inner steps after choosing test meter = false */
    val innerStepEnterPreciseIndex = StepEnterPreciseIndex(this)

    /** The various inner steps after choosing test meter = true */
    val innerStepEnterIndex = StepConfirmIndex(this)

    override fun valueChanged() {
        wizard.data.meterTested = selectedValue
        val newSteps = ArrayList<WorkflowStep>()
        // A null selection, before any choice is made, falls through to the precise-index step.
        if (selectedValue == true) {
            newSteps.add(innerStepEnterIndex)
        } else {
            newSteps.add(innerStepEnterPreciseIndex)
        }
        innerSteps = newSteps
    }

    override fun onSaveReadClicked(output: OblaZoOutput) {
        // The tag is written only once an answer exists; a null answer adds no tag.
        when (wizard.data.meterTested) {
            true -> output.tags = output.tags.putKeyValue("meter-tested", "true")
            false -> output.tags = output.tags.putKeyValue("meter-tested", "false")
            else -> { /* no-op */ }
        }
    }
}
